/*
 * Saves the product summary and assistant ads on the view model, then sends them with the pu, link
 * URL and assistant entry as one UI state.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.AssistantDialogAd
import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.mall.beans.AiAssistantEntry

suspend fun GoodsDetailViewModel.dispatchProductSummaryAndAssistantAds(
    dat: ProductSummary,
    assistantAds: AssistantDialogAd?,
    pu: String,
    linkUrl: String,
    smartAssistantEntry: AiAssistantEntry?
) {
    // Stored before dispatch, so the view model already holds them when the state goes out.
    productSummary = dat
    this.assistantAds = assistantAds
    dispatchUiStateOut(
        GoodsState.LoadProductSummaryAndAssistantAds(
            dat,
            pu,
            linkUrl,
            smartAssistantEntry,
            assistantAds
        )
    )
}
