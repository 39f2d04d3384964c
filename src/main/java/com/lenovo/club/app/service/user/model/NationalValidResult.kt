/*
 * Holds a Gson-mapped response with ret and msg strings, a ValidData payload and a
 * certificateLink, all nullable and Serializable.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NationalValidResult(
    @SerializedName("ret")
    var ret: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("data")
    var data: ValidData? = null,
    @SerializedName("certificateLink")
    var certificateLink: String? = null
) : Serializable
