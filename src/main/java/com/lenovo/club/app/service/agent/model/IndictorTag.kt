/*
 * Gson model carrying only a roundid string, empty when absent.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class IndictorTag(
    @SerializedName("roundid") val roundid: String = ""
)
