/*
 * Gson model of one purchase option, Serializable so it can go through Java serialization.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Int and Boolean fields default to 0 or false, so a missing key reads as not disabled with
 * type 0, a code neither companion constant names.
 */
data class Buy(
    @SerializedName("disable")
    var disable: Int = 0,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("isInstallment")
    var isInstallment: Boolean = false,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("layerType")
    var layerType: Int = 0,
    @SerializedName("isRiskControl")
    var isRiskControl: Boolean = false,
) : Serializable {
    companion object {

        const val TYPE_BUY = 1
        //加入到购物车
        const val TYPE_ADD_TO_CART = 2
    }
}
