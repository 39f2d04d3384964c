/*
 * Carries one coupon's id, description and collected flag as an Int, which Gson reads from JSON
 * keys of the same names.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GDRABestCoupon(
    @SerializedName("couponIsCollected")
    var couponIsCollected: Int = 0,
    @SerializedName("couponDesc")
    var couponDesc: String = "",
    @SerializedName("couponId")
    var couponId: String = "",
) : Serializable
