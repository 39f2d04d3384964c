/*
 * Requests a product summary and assistant ads at the same time as two child coroutines of the
 * receiver scope, and waits for both. It logs two summary fields, then passes both results, with
 * the product's pu, link and assistant entry, to updateProductSummaryAndAds on the main
 * dispatcher.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.mall.beans.AiAssistantEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadProductSummaryAndAssistantAds(
    vm: GoodsDetailViewModel,
    pu: String,
    pmfSource: String,
    productCode: String,
    linkUrl: String,
    aiAssistant: AiAssistantEntry
) {
    // Summary and ads are requested concurrently, then applied together on the main thread
    val deferredSummary = async {
        fetchProductSummary(
            pu,
            pmfSource,
            productCode,
            vm
        )
    }
    val deferredAds = async { fetchAssistantAds(pmfSource, productCode, vm) }
    // Both requests are already running, so awaiting the summary first does not make the ads wait
    // for it; the total wait is the slower fetch, and if either throws, await rethrows and no
    // update runs.
    val summaryData = deferredSummary.await()
    val adsData = deferredAds.await()
    // The summary may be null, so the safe calls log "null" for its fields rather than failing.
    Logger.debug(
        vm.tag,
        "productSummaryData, dialogId=${summaryData?.dialogId}, voice=${summaryData?.voice}"
    )
    withContext(Dispatchers.Main) {
        updateProductSummaryAndAds(
            vm,
            summaryData,
            adsData,
            pu,
            linkUrl,
            aiAssistant
        )
    }
}
