/*
 * Holds a label and value pair for an enterprise product; value is a var, so it can change after
 * parsing.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiEnterpriseProduct(
    @SerializedName("label") val label: String = "",
    @SerializedName("value") var value: String = ""
)
