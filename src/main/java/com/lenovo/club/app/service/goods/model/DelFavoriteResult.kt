/*
 * Maps a reply with msg and rc string fields, both null when absent, and is Serializable.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DelFavoriteResult(



@SerializedName("msg")
var msg: String? = null,
@SerializedName("rc")
var rc: String? = null
) : Serializable
