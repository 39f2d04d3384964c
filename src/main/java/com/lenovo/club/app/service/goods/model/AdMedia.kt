/*
 * Holds the same two fields as Ad, an image URL and a link, as a separate type.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdMedia (

    @SerializedName("imgUrl")
    var imgUrl: String? = null,

    @SerializedName("link")
    var link: String? = null

) : Serializable
