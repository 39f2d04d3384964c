/*
 * Holds item attributes read from JSON: an agent price, dispatch and origin store identifiers,
 * hour and option flags as Int, tag messages and tags, and optional omoStockInfo.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Only omoStockInfo is nullable, and no property has a default value.
 */
data class Attributes(
    val agentPrice: AgentPrice,
    val dispatchFaId: String,
    val dispatchFaName: String,
    val dispatchFaType: Int,
    val dispatchProductCode: String,
    val dispatchStoreCode: String,
    val dispatchStoreId: String,
    val isHours: Int,
    val isOptions: Int,
    val originStoreCode: String,
    val originStoreId: String,
    val tagMsgs: List<TagMsg>,
    val tags: List<String>,
    @SerializedName("omoStockInfo") val omoStockInfo: OmoInfo?
)
