/*
 * Reply model for submitMFAToken, with ret and msg plus MFAToken data; each stays null when its
 * key is missing.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MFATokenResult(
    @SerializedName(value = "ret") var ret: String? = null,
    @SerializedName(value = "msg") var msg: String? = null,
    @SerializedName(value = "data") var data: MFAToken? = null
) : Serializable
