/*
 * Holds one parameter's id, name, value and sort order, each nullable and read from the same-named
 * JSON key, so callers null-check them.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class SampleConfig(
    @SerializedName("parameterValue")
    val parameterValue: String? = null,

    @SerializedName("id")
    val id: String? = "",

    @SerializedName("sortOrder")
    val sortOrder: Int? = null,

    @SerializedName("parameterId")
    val parameterId: String? = "",

    @SerializedName("parameterName")
    val parameterName: String?
)
