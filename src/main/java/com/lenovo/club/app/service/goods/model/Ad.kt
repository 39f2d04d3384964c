/*
 * Serializable Gson model pairing a nullable image URL with a nullable link.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ad (

    @SerializedName("imgUrl")
    var imgUrl: String? = null,

    @SerializedName("link")
    var link: String? = null

) : Serializable
