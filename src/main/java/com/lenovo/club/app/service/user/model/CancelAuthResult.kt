/*
 * Gson model of the cancel-certification reply, holding only nullable ret and msg.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

data class CancelAuthResult(
    @SerializedName(value = "ret") var ret: String? = null,
    @SerializedName(value = "msg") var msg: String? = null
)
