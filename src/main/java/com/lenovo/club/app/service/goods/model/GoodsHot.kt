/*
 * Goods model for show type 11010 with image, link and description; isNull also reports true when
 * desc is null or empty.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class GoodsHot(
    val value: Int = 11010,
    val valueId: Int = 0,
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("desc")
    val desc: String? = null
) : AbsGoods(value, valueId) {
    override fun isNull() = super.isNull() || desc.isNullOrEmpty()
}
