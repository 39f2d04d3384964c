/*
 * Fetches the product summary for a serial number, source and product code. Any exception is
 * logged under the view model's tag and turned into a null result.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.utils.Logger

suspend fun fetchProductSummary(
    serialnumber: String,
    pmfSource: String,
    productcode: String,
    model: GoodsDetailViewModel,
): ProductSummary? = kotlin.runCatching {
    GoodsDetailRepository.getInstance().getProductSummary(serialnumber, pmfSource, productcode)
}.onFailure {
    Logger.error(model.TAG, "getProductSummary error", it)
}.getOrNull()
