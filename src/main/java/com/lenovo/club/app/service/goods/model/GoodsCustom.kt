/*
 * Checklist block with a label, Custom entries and an optional Desc, mapped from JSON by Gson.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/***
 *清单
 */
data class GoodsCustom(val value: Int = 13002,
                       val valueId: Int = 0,
                       @SerializedName("label")
                       val label: String? = null,
                       @SerializedName("list")
                       val list: ArrayList<Custom> = arrayListOf(),
                       @SerializedName("desc")
                       val desc: Desc? = null)
    : AbsGoods(value, valueId) {
    /**
     * Uses ||, so an empty list makes the block empty even when a label or desc is present.
     */
    override fun isNull(): Boolean = super.isNull() || list.isEmpty()
}
