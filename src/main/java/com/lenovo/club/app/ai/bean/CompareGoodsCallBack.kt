/*
 * Immutable Gson-mapped pair of an integer type and a goods code string.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class CompareGoodsCallBack(@SerializedName("type") val type: Int,
                                @SerializedName("gcode") val gcode: String)
