/*
 * Pairs a nullable list of coupon info entries, each of which may be null, with nullable
 * membership data.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class StoreCoupon(
    @SerializedName("couponsInfo")
    val couponsInfo: List<CouponsRightsInfo?>?,
    @SerializedName("membership")
    val membership: Membership?
)
