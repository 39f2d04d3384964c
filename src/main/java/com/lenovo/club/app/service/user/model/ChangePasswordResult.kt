/*
 * Gson model of a password change reply, with ret and msg defaulting to empty.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordResult(
    @SerializedName("ret")
    val ret: String="",
    @SerializedName("msg")
    val msg: String=""
)
