/*
 * Serializable Gson model of a phone lookup reply, with string ret, isPhoneAccount and tips
 * fields.
 */
package com.lenovo.club.app.service.live.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPhoneInfo(
        @SerializedName("ret")
        val ret: String = "",
        @SerializedName("obj")
        val obj: PhoneInfoBean? = null,
        @SerializedName("isPhoneAccount")
        val isPhoneAccount: String = "",
        @SerializedName("tips")
        val tips: String = ""
) : Serializable
