/*
 * Gson model of the reply to adding a favorite, carrying a message and an rc code string.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddFavoriteResult (

        @SerializedName("msg")
        var msg: String? = null,

        @SerializedName("rc")
        var rc: String? = null

) : Serializable
