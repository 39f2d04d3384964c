/*
 * Holds one coupon's name, validity time, platform and description, read by Gson from JSON keys of
 * the same names.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class VipCouponDetailData(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("validityTime")
    var validityTime: String = "",
    @SerializedName("platform")
    var platform: String = "",
    @SerializedName("description")
    var description: String = ""
)
