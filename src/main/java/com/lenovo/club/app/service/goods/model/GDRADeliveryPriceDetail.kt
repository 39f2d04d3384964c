/*
 * Describes one delivery price line with a text price and description, plus an item list and a
 * type that stay null when missing.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GDRADeliveryPriceDetail(
    @SerializedName("price")
    var price: String="",
    @SerializedName("desc")
    var desc: String="",
    @SerializedName("list")
    var list: List<GDRADeliveryPriceDetailItem>?=null,
    @SerializedName("type")
    var type: Int?=null
):Serializable
