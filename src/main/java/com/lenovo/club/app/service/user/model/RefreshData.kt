/*
 * Serializable Gson model holding one expireDate, which defaults to zero.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RefreshData(
    @SerializedName("expireDate")
    var expireDate: Long = 0
) : Serializable
