/*
 * Asks the repository to add this goods code to favorites, then dispatches whatever it returns as
 * an AddFavorite UI state.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

internal class GoodsDetailViewModelAddFavorite(private val code: String, private val viewModel: GoodsDetailViewModel) {

    suspend operator fun invoke() {
        // A null monitorCode is sent as an empty string.
        val result = GoodsDetailRepository.instance.addFavorite(code, viewModel.monitorCode ?: "")
        viewModel.dispatchUiStateOut(GoodsState.AddFavorite(result))
    }

}
