/*
 * Holds a Gson-mapped reply with resultCode, resultMsg, salesCouponId, token and timestamp fields,
 * and is Serializable so it can be passed whole.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so JSON keys that are missing leave empty strings and a zero
 * timestamp.
 */
data class Data(


@SerializedName("resultCode")
var resultCode: String = "",
@SerializedName("salesCouponId")
var salesCouponId: String = "",
@SerializedName("resultMsg")
var resultMsg: String = "",
@SerializedName("token")
var token: String = "",
@SerializedName("timestamp")
var timestamp: Long = 0
) : Serializable
