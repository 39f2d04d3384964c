/*
 * Carries only the integer skipStatus read from the JSON key skipStatus.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class SaveAdmissionCardData(
    @SerializedName("skipStatus")
    val skipStatus: Int
)
