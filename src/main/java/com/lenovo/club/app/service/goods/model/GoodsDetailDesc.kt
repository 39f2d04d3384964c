package com.lenovo.club.app.service.goods.model

/***
 * 商品详情
 */
data class GoodsDetailDesc(override val value: Int = 17001,
                           override val valueId: Int = 0, val dataTop: List<VideoAndImageDesc> = ArrayList(),
                           val data: List<VideoAndImageDesc> = ArrayList(),
                           val dataBottom: List<VideoAndImageDesc> = ArrayList())
    : AbsGoods(value, valueId) {
    /**
     * Content in any of dataTop, data or dataBottom keeps this non-empty, whatever the base check
     * returns.
     */
    override fun isNull(): Boolean = super.isNull() && dataTop.isEmpty() && data.isEmpty() && dataBottom.isEmpty()
}
