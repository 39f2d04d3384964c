/*
 * Wraps a list of ads as an AbsGoods item with value 11006. convertData marks an empty list as a
 * null object, and isNull also checks the list itself.
 */
package com.lenovo.club.app.service.goods.model

import java.util.ArrayList

data class GoodsAd(val value: Int = 11006,
                   val valueId: Int = 0,
                   var ads: List<Ad> = ArrayList()) : AbsGoods(value, valueId) {

    companion object {
        fun convertData(ads: List<Ad>): GoodsAd {
            return if (ads.isEmpty()) {
                GoodsAd().apply {
                    isObjNull = true
                }
            } else {
                GoodsAd(ads = ads)
            }
        }
    }

    override fun isNull(): Boolean = super.isNull() || ads.isEmpty()
}
