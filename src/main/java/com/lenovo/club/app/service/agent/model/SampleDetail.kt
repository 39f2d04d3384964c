/*
 * Holds two lists read from the JSON keys p and v, with untyped elements in v.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class SampleDetail(
    @SerializedName("p")
    val p: List<String> = emptyList(),

    @SerializedName("v")
    val v: List<Any> = emptyList()
)
