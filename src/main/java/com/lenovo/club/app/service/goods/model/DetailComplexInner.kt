/*
 * Gson-mapped pricing row for one payment option: money amounts as Double, cycle, feePercent and
 * payType as Int, display texts as String, all non-null with defaults.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin emits a no-argument constructor, so Gson keeps these
 * zero or empty defaults for keys absent from the JSON.
 */
data class DetailComplexInner(
    @SerializedName("serviceFee")
    var serviceFee: Double = 0.0,
    @SerializedName("cycleText")
    var cycleText: String = "",
    @SerializedName("feePercent")
    var feePercent: Int = 0,
    @SerializedName("fee")
    var fee: String = "",
    @SerializedName("cycle")
    var cycle: Int = 0,
    @SerializedName("feeLabel")
    var feeLabel: String = "",
    @SerializedName("gcode")
    var gcode: String = "",
    @SerializedName("payType")
    var payType: Int = 0,
    @SerializedName("interest")
    var interest: String = "",
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("payment")
    var payment: Double = 0.0,
    @SerializedName("installmentText")
    var installmentText: String = "",
    @SerializedName("feeText")
    var feeText: String = ""
) : StateSupport()
