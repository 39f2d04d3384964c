/*
 * Holds a goods SKU list plus descriptive fields and a version stamp. convertData flags the SKU
 * whose gcode matches the given code; beginOperation stamps the current time,
 * beganSpecialOperation sets -1, and isExpected reports whether a caller's stamp still matches.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * @Description SKU
 */
data class GoodsSku(
    val value: Int = 11001,
    val valueId: Int = 0,
    @SerializedName(value = "data", alternate = ["list"])
    var data: ArrayList<SKU> = arrayListOf(),
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("gcode")
    var gcode: String? = null,
    @SerializedName("buyDesc")
    var buyDesc: String? = null,
    @SerializedName("needPromptButton")
    var needPromptButton: ArrayList<Int> = arrayListOf()
) : AbsGoods(value, valueId), VersionSupport {

    private var version: Long = System.currentTimeMillis()

    fun convertData(code: String?): GoodsSku {
        for (sku in data) {
            // A null code selects no SKU unless that SKU's gcode is also null.
            sku.select = code == sku.gcode
        }
        return this
    }

    override fun isNull(): Boolean {
        return super.isNull() || data.isEmpty()
    }

    override fun beginOperation(): Long {
        version = System.currentTimeMillis()
        return version
    }

    fun beganSpecialOperation(): Long {
        // Any earlier timestamp a caller holds now fails isExpected.
        version = -1
        return version
    }

    override fun isExpected(version: Long): Boolean {
        return this.version == version
    }
}
