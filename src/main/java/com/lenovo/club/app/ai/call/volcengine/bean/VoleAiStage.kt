/*
 * Holds a numeric stage code and its description, which Gson reads from the JSON keys Code and
 * Description.
 */
package com.lenovo.club.app.ai.call.volcengine.bean

import com.google.gson.annotations.SerializedName

data class VoleAiStage(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Description")
    val description: String
) {
    override fun toString(): String {
        return "VoleAiStage(code=$code, description='$description')"
    }
}
