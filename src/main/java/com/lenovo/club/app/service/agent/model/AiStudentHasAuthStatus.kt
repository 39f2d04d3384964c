/*
 * Gson-mapped reply that holds the ret and msg strings and an optional data payload, which stays
 * null when the reply has none.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiStudentHasAuthStatus (
    @SerializedName("ret" ) val ret  : String    = "",
    @SerializedName("msg" ) val msg  : String    = "",
    @SerializedName("data") val data : AuthQueryData? = null
)
