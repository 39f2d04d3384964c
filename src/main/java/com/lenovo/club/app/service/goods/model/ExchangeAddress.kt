/*
 * Holds an optional description and button, which Gson reads from the "desc" and "button" JSON
 * keys; either one can be null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExchangeAddress(
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("button")
    val button: AddressButton? = null
) : Serializable
