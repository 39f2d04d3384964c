/*
 * Wraps one string that Gson reads from the fabaseinfoesID key, or empty when the key is absent.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class Fid(
        @SerializedName("fabaseinfoesID")
        val fabaseinfoesID: String = ""
)
