/*
 * Maps spuId, spuName and total from JSON, with empty-string and zero defaults.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class Spu(
    @SerializedName("spuId")
    val spuId: String = "",
    @SerializedName("spuName")
    val spuName: String = "",
    @SerializedName("total")
    val total: Int = 0
)
