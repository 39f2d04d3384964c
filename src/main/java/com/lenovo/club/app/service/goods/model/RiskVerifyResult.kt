/*
 * Gson-parsed outcome of a risk-control check: success reports the request, riskControlPassed
 * gives the verdict, and msg carries a message.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Missing keys leave both flags false, so an absent verdict reads as not passed.
 */
data class RiskVerifyResult(
    /**
     * 提示信息
     */
    @SerializedName("msg")
    var msg: String? = null,

    /**
     * 请求状态
     */
    @SerializedName("success")
    var success: Boolean = false,

    /**
     * 检查结果
     */
    @SerializedName("riskControlPassed")
    var riskControlPassed: Boolean = false,

    /**
     * 请求状态
     */
    @SerializedName("status")
    var status: Int = 0
) : Serializable
