/*
 * Gson model of an address button: an editable name, plus read-only disable and type integers that
 * stay null when the JSON lacks them.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressButton(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("disable")
        val disable: Int? = null,
        @SerializedName("type")
        val type: Int? = null
) : Serializable
