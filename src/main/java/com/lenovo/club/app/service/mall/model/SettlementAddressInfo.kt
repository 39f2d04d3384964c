/*
 * One page of Consignee entries with its paging counts.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key list fills address, and no field has a default value.
 */
data class SettlementAddressInfo(
    @SerializedName("totalPage")
    val totalPage: Int,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("list")
    val address: List<Consignee>
)
