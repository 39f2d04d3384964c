/*
 * Gson-mapped result of a certificate image upload, holding the status, code, time and success
 * fields.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiUploadCertificateImageResult(
    @SerializedName("status") val status: Int,
    @SerializedName("code") val code: Int,
    @SerializedName("time") val time: Int,
    @SerializedName("success") val success: Boolean,
    @SerializedName("res") val res: UploadCertificateImage? = null,
)
