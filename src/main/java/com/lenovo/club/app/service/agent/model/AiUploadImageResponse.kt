/*
 * Gson-mapped image upload reply giving the image URL, a message and a success flag.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiUploadImageResponse(
    @SerializedName("imgurl") val imgurl: String = "",
    @SerializedName("msg") var msg: String = "",
    @SerializedName("success") var success: Boolean = false
)
