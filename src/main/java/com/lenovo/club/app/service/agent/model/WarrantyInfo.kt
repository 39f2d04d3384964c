/*
 * Holds a warranty's date text read from JSON and is Serializable for Java object serialization.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WarrantyInfo(
    @SerializedName(value = "dateText")
    val dateText:String
): Serializable {
}
