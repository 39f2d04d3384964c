/*
 * Holds replaceable pack items and a label read with Gson, passing value to AbsGoods.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class GoodsPack(
    val value: Int = 19003,
    @SerializedName("packs") var packs: ArrayList<GoodsPackItem> = arrayListOf(),
    @SerializedName("label") val label: String? = null
):AbsGoods(value)
