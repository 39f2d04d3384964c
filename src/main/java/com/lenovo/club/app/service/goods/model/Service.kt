/*
 * A service category with its name, code, description and ServiceDesc entries; goodsList is a val,
 * so Kotlin code can add to it but not replace it.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Service(
        @SerializedName("goodsList")
        val goodsList: ArrayList<ServiceDesc> = arrayListOf(),
        @SerializedName("cateName")
        var cateName: String? = null,
        @SerializedName("cateCode")
        var cateCode: String? = null,
        @SerializedName("desc")
        var desc: String? = null
) : Serializable
