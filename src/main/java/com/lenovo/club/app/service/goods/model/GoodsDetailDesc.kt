/*
 * Detail block that splits VideoAndImageDesc entries into top, middle and bottom lists.
 */
package com.lenovo.club.app.service.goods.model

/***
 * 商品详情
 */
data class GoodsDetailDesc(val value: Int = 17001,
                           val valueId: Int = 0, val dataTop: MutableList<VideoAndImageDesc> = ArrayList(),
                           val data: MutableList<VideoAndImageDesc> = ArrayList(),
                           val dataBottom: MutableList<VideoAndImageDesc> = ArrayList())
    : AbsGoods(value, valueId) {
    /**
     * All four checks must pass, so even one entry in dataBottom alone makes the block non-empty.
     */
    override fun isNull(): Boolean = super.isNull() && dataTop.isEmpty() && data.isEmpty() && dataBottom.isEmpty()
}
