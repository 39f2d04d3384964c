/*
 * Has the same shape as UploadCertificateImage, but reads its ret and msg keys rather than rc and
 * rm.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Reuses UploadCertificateImageData for its payload, and every property defaults to null.
 */
data class UploadStudentCertImage(
    @SerializedName("ret")
    val ret: String? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("data")
    val data: UploadCertificateImageData? = null
)
