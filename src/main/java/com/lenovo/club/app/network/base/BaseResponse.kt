/*
 * Gson-mapped reply envelope that carries the payload in res alongside status, time, message, code
 * and success.
 */
package com.lenovo.club.app.network.base

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("res")
    val res: T,
    @SerializedName("status")
    val status: Int = -1,
    @SerializedName("time")
    val time: Long = 0L,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("success")
    var success: Boolean = false
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString all ignore it.
     */
    var requestUrl: String = ""
}
