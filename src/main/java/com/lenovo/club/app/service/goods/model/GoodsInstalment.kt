/*
 * Gson-mapped instalment entry with a link and a name; isNull also counts it as null when the name
 * is null or empty, even if a link is present.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class GoodsInstalment(
    val value: Int = 11004,
    val valueId: Int = 0,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("name")
    var name: String? = null
) : AbsGoods(value, valueId) {


    override fun isNull(): Boolean {
        return super.isNull() || name.isNullOrEmpty()
    }
}
