/*
 * Fetches assistant dialog ads for a source and product code. Any failure is logged under the view
 * model's tag and returns null instead of throwing.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.AssistantDialogAd
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.utils.Logger

suspend fun fetchAssistantAds(
    pmfSource: String,
    productcode: String,
    model: GoodsDetailViewModel,
): AssistantDialogAd? = kotlin.runCatching {
    GoodsDetailRepository.getInstance().getAssistantAds(pmfSource, productcode)
}.onFailure {
    Logger.error(model.TAG, "getAssistantAds error", it)
}.getOrNull()
