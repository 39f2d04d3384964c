/*
 * Holds a button label, a material number and its description.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields default to empty strings yet stay nullable, so an explicit JSON null can still leave them
 * null.
 */
data class Material(
    @SerializedName("button") var button: String? = "",
    @SerializedName("materialNumber") var materialNumber: String? = "",
    @SerializedName("materialDesc") var materialDesc: String? = "")
    : Serializable
