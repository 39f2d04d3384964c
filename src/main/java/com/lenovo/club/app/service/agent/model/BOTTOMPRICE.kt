/*
 * Gson-mapped price summary that pairs the amount actually paid and the amount saved with a list
 * of price entries.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class BOTTOMPRICE(
    @SerializedName("actuallyPay")
    val actuallyPay: ActuallyPay,
    @SerializedName("priceList")
    val priceList: List<Price>,
    @SerializedName("savePrice")
    val savePrice: SavePrice
)
