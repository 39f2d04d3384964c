/*
 * Gson maps the JSON keys state and couponCode here; both fields are nullable, so absent keys stay
 * null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class CouponInner(
    @SerializedName("state")
    val state: Int?,
    @SerializedName("couponCode")
    val couponCode: String?,
)
