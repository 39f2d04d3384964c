/*
 * Holds the inner result of AiDriverDetailStatus; the nested response defaults to a new instance,
 * so it stays non-null when its key is absent.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiDriverDetail(
    @SerializedName("driver_install_detail_response") val driverInstallDetailResponse: DriverInstallDetailResponse = DriverInstallDetailResponse(),
    @SerializedName("status") val status: Int = 0
) : Serializable
