/*
 * Gson-mapped SKU configuration option; initDataState sets its selected and disabled flags from
 * the server tag.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class SkuConfigItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("secondName") val secondName: String? = null,
    @SerializedName("recommValue") val recommValue: String? = null,
    @SerializedName("isRecomm") val isRecomm: Boolean? = false,
    @SerializedName("tag") val tag: Int? = null,
    @SerializedName("sort") val sort: Int? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("gcode") val gcode: String? = null,
    @SerializedName("num") val num: Int? = null
) : StateSupport() {

    private var hasInitSate = false

    /**
     * Only the first call acts, so flag changes made afterwards survive repeated calls.
     */
    fun initDataState() {
        if (!hasInitSate) {
            hasInitSate = true
            // A null or black (2) tag leaves both flags false; red (1) selects, grey (3) disables.
            isChoose = tag != null && tag == SkuTagState.STATE_RED
            isDisable = tag != null && tag == SkuTagState.STATE_GREY
        }
    }
}
