/*
 * Carries recommended products and advertisements for the detail page as an AbsGoods item whose
 * value defaults to 15001.
 */
package com.lenovo.club.app.service.goods.model

/**
 * description  : 详情推荐商品数据封装
 */

data class GoodsRecommend(val value: Int = 15001, val valueId: Int = 0, var flag: String? = null,
                          val data: ArrayList<RecommendProduct> = arrayListOf(),
                          val advertises: ArrayList<Advertise> = arrayListOf(),
                          var marketable: Int = 1)
    : AbsGoods(value, valueId) {

    override fun isNull(): Boolean {
        // Empty only when the base check is true and neither list has entries.
        return super.isNull() && data.isEmpty() && advertises.isEmpty()
    }

}
