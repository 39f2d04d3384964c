/*
 * Adds goods to the cart through the goods detail repository and reports the result to the UI as
 * an add-to-cart state.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

/**
 * 添加商品到购物车
 * */
suspend fun GoodsDetailViewModel.addGoodsToCart(
    personalization: String,
    icount: Int,
    itemtype: Int,
    servicecode: String,
    gcodes: String,
    sn: String,
    opgcode: String
) {
    val addRes = GoodsDetailRepository.getInstance().addGoodsToCart(
        personalization,
        icount,
        itemtype,
        servicecode,
        gcodes,
        sn,
        opgcode,
        monitorCode ?: ""
    )
    // A null result sends no state, so the UI gets nothing back.
    addRes?.let { dispatchUiStateOut(GoodsState.AddToCartState(it, icount, itemtype)) }
}
