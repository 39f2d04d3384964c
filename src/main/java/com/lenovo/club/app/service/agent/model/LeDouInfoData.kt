/*
 * Gson maps the "cash" and "points" JSON keys, and absent keys leave these fields null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class LeDouInfoData(
    @SerializedName("cash")
    val cash: String? = null,
    @SerializedName("points")
    val points: Int? = null
)
