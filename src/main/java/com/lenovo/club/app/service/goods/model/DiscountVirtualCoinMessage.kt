/*
 * Holds a Gson-parsed, Java-serializable payload of a binding flag, info text and score, each
 * nullable.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DiscountVirtualCoinMessage(
    @SerializedName("bindFlag")
    val bindFlag: Boolean?,
    @SerializedName("info")
    val info: String?,
    @SerializedName("score")
    val score: Int?
) : Serializable
