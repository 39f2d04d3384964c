/*
 * Describes one gift product that Gson parses from JSON keyed by the property names.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

 /**
  * A missing quantity stays null, so it can be told apart from an explicit zero.
  */
 data class  AiGiftGoodsData(
    @SerializedName("quantity")
    val quantity:Int? = null,
    @SerializedName("gcode")
    val gcode : String="",
    @SerializedName("name")
    val name : String="",
    @SerializedName("url")
    val url : String="",
    @SerializedName("thumbnail")
    val thumbnail : String="",
)
