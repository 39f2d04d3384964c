/*
 * Gson model of one title and desc pair, each defaulting to empty.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class HowVerifyItem(
    @SerializedName("title") val title: String = "",
    @SerializedName("desc") val desc: String = ""
)
