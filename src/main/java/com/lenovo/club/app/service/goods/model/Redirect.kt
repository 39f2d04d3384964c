/*
 * Holds a redirect target parsed by Gson from the keys type, isC2C, url and amount, and is
 * Serializable so it can be passed whole.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field has a default, so keys missing from the JSON keep 0 or null.
 */
data class Redirect(
    /**
     * 跳转类型
     */
    @SerializedName("type")
    var type: Int = 0,

    @SerializedName("isC2C")
    var isC2C: Int = 0,

    /**
     * url
     */
    @SerializedName("url")
    var url: String? = null,

    /**
     * 购买数量
     */
    @SerializedName("amount")
    var amount: Int = 0

) : Serializable
