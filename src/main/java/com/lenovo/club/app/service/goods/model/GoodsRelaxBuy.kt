/*
 * Carries the detail page's purchase-assurance block as an AbsGoods item whose value defaults to
 * 13000, with image, title and subtitle read from JSON by Gson.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * description  : 详情放心购买数据封装
 */
data class GoodsRelaxBuy(val value: Int = 13000, val valueId: Int = 0,
                         @SerializedName("serviceImgName")
                         var serviceImgName: String? = null,
                         @SerializedName("serviceImgUrl")
                         var serviceImgUrl: String = "",
                         @SerializedName("subTitle")
                         var subTitle: String? = null,
                         @SerializedName("title")
                         var title: String? = null)
    : AbsGoods(value, valueId) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it and each copy starts at true.
     */
    var needBottomArc = true

}
