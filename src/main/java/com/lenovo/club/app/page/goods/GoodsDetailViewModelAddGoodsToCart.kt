/*
 * Sends an add-to-cart request built from the constructor arguments plus the view model's
 * monitorCode, which is sent as empty when null, and reports the outcome to the view model as a UI
 * state.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.AddToCartResult
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

internal class GoodsDetailViewModelAddGoodsToCart(
        private val personalization: String, private val icount: Int, private val itemtype: Int,
        private val servicecode: String, private val gcodes: String, private val sn: String,
        private val opgcode: String, private val viewModel: GoodsDetailViewModel
) {
    suspend operator fun invoke() {
        val rep = GoodsDetailRepository.instance
        val result = rep.addGoodsToCart(personalization, icount, itemtype, servicecode, gcodes, sn, opgcode,
                viewModel.monitorCode ?: "")
        // A null result dispatches nothing; otherwise icount and itemtype travel in the state
        // beside the result.
        result?.let { viewModel.dispatchUiStateOut(GoodsState.AddToCartState(it, icount, itemtype)) }
    }
}
