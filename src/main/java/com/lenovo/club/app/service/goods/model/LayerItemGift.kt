/*
 * Describes one gift entry read from JSON by Gson, with mutable properties keyed by their
 * SerializedName values, and extends StateSupport.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class LayerItemGift(
    @SerializedName("thumbnail")
    var thumbnail: String = "",
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("gcode")
    var gcode: String = ""
) : StateSupport() {
}
