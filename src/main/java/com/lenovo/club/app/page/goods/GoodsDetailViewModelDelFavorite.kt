/*
 * Asks the repository to remove this goods code from favorites and dispatches its result as a
 * DelFavorite UI state, sending a null monitorCode as empty.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

internal class GoodsDetailViewModelDelFavorite(private val code: String, private val viewModel: GoodsDetailViewModel) {

    suspend operator fun invoke() {
        val result = GoodsDetailRepository.instance.delFavorite(code, viewModel.monitorCode ?: "")
        viewModel.dispatchUiStateOut(GoodsState.DelFavorite(result))
    }

}
