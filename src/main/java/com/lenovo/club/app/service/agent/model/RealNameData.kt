/*
 * Real-name verification result with status, name, ID card and linked accounts.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * allGoodsTotal is filled from the JSON key lenovoId, and status defaults to -1.
 */
data class RealNameData(
    @SerializedName("lenovoId")
    val allGoodsTotal: String? = "",
    @SerializedName("status")
    val status: Int = -1,
    @SerializedName("name")
    val name: String,
    @SerializedName("idCard")
    val idCard: String? = "",
    @SerializedName("linkedAccounts")
    val linkedAccounts: List<RealNameAccountDetail>? = emptyList()
) {
    companion object {
        const val STATUS_NEED_RECHECK = 2
    }
}
