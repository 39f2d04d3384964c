/*
 * Carries the image URL read from the imgUrl key, as a non-null string.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class UploadCertificateImageData(
    @SerializedName("imgUrl")
    val imgUrl: String
)
