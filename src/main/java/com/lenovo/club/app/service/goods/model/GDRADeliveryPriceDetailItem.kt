/*
 * Describes one coupon entry in a price detail: its id, its description and an integer collected
 * state that defaults to 0.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GDRADeliveryPriceDetailItem(
    @SerializedName("couponIsCollected")
    var couponIsCollected: Int=0,
    @SerializedName("couponId")
    var couponId: String="",
    @SerializedName("desc")
    var desc: String=""
):Serializable
