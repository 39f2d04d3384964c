/*
 * Holds the cashier items Gson maps from the platPayChannelList key.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class QuickCashier(
    @SerializedName("platPayChannelList")
    val platPayChannelList: List<CashierItem> = emptyList()
)
