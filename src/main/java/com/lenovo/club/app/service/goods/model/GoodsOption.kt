/*
 * Holds a package-option entry read with Gson: texts, a count, a label, offered and selected
 * option lists, and a mutable package flag; value and valueId go to AbsGoods.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * 套餐选项数据
 */
data class GoodsOption(
    val value: Int = 13004,
    val valueId: Int = 0,
    @SerializedName("desc1") val desc1: String? = null,
    @SerializedName("desc2") val desc2: String? = null,
    @SerializedName("desc3") val desc3: String? = null,
    @SerializedName("num") val num: Int = 0,
    @SerializedName("label") val label: String? = null,
    @SerializedName("list") val list: ArrayList<Option> = arrayListOf(),
    val selectList: ArrayList<Option> = arrayListOf(),
    var packageGoods:Boolean = false
):AbsGoods(value,valueId){

    /**
     * Empty when the base check says so or no options are offered.
     */
    override fun isNull(): Boolean {
        return super.isNull() || list.isEmpty()
    }

}
