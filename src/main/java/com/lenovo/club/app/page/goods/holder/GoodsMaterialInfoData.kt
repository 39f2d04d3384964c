/*
 * Goods entry with text, an optional button label and a fixed -1000 passed to AbsGoods.
 */
package com.lenovo.club.app.page.goods.holder

import com.lenovo.club.app.service.goods.model.AbsGoods

data class GoodsMaterialInfoData(
    val textArea: String,
    val numberString: String = "",
    //可能为空
    val btnText: String?,

): AbsGoods(-1000) {
}
