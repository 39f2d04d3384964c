/*
 * Pairs a tab's selected and unselected titles, both nullable and filled from JSON by Gson.
 */
package com.lenovo.club.app.service.home.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tab(
    @SerializedName("selectTitle") val selectTitle: String? = null, @SerializedName("unselectTitle") val unselectTitle: String? = null
) : Serializable
