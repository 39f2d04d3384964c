/*
 * Gson-mapped, Serializable holder for three URL strings keyed ap, pc and wap, each defaulting
 * empty.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GDRAUrl(
    @SerializedName("ap")
    var ap: String = "",
    @SerializedName("pc")
    var pc: String = "",
    @SerializedName("wap")
    var wap: String = ""
) :Serializable{
}
