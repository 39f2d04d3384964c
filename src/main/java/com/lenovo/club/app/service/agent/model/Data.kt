/*
 * Holds a goods total and an optional SPU list; missing JSON keys keep the defaults -1 and null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("allGoodsTotal")
        val allGoodsTotal: Int = -1,
        @SerializedName("spuDetails")
        val spuDetails: List<Spu>? = null
)
