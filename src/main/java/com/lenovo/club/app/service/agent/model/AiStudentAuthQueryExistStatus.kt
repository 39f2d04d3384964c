/*
 * Gson wrapper with ret and msg strings plus a DataAuth payload that defaults to null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiStudentAuthQueryExistStatus(
    @SerializedName("ret")
    val ret: String = "",
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("data")
    val data: DataAuth? = null
)
