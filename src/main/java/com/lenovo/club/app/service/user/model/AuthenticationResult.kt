/*
 * Gson model of a certification reply with ret, msg, two CertInfoDesc texts and UserNameData data.
 * It is Serializable, and every field is a nullable var defaulting to null.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthenticationResult(
    @SerializedName(value = "ret") var ret: String? = null,
    @SerializedName(value = "msg") var msg: String? = null,
    @SerializedName(value = "certInfoDesc") var certInfoDesc: CertInfoDesc? = null,
    @SerializedName(value = "cancelCertInfoDesc") var cancelCertInfoDesc: CertInfoDesc? = null,
    @SerializedName(value = "data") var data: UserNameData? = null
) : Serializable
