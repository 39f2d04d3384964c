/*
 * Maps a response whose rc and rm keys fill ret and msg, alongside a nested data object.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable and defaults to null, so a missing value stays null.
 */
data class UploadCertificateImage(
    @SerializedName("rc")
    val ret: String? = null,
    @SerializedName("rm")
    val msg: String? = null,
    @SerializedName("data")
    val data: UploadCertificateImageData? = null
)
