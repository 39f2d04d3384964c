/*
 * Serializable Gson model pairing a string isValid flag with an expireDate that defaults to zero.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ValidData(
    @SerializedName("isValid")
    var isValid: String? = null,
    @SerializedName("expireDate")
    var expireDate: Long = 0
) : Serializable
