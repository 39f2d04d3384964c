/*
 * Describes a parcelable JS-bridge message, shaped like the example above, whose params pick an
 * input tool by type and may carry a camera mode. Unlike LeAiDialogParams, params here is mapped
 * field by field instead of being kept as a JSON string.
 */
package com.lenovo.club.app.ai.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *
Example :

{
    "jsFuncName": "sendDataToClientCli",
    "params":
    {
        "leFlow": "common,webai",
        "type": 3,
        "customCameraMode": 4
        ...
    }
}
 *
 */
@Parcelize
data class LeAiInputToolParams(
    @SerializedName("jsFuncName")
    val jsFuncName: String = "",
    @SerializedName("params")
    val params: Params
) : Parcelable {

    /**
     * Params.type is expected to be one of these three codes.
     */
    companion object {
        const val PARAMS_KEY = "key"

        const val TYPE_CAPTURE = 1
        const val TYPE_SCAN_SN = 2
        const val TYPE_PHOTO = 3
    }

    /**
     * Both fields default to -1, which matches no TYPE_ code.
     */
    @Parcelize
    data class Params(
        @SerializedName("type")
        val type: Int = -1,

        @SerializedName("customCameraMode")
        val customCameraMode:Int = -1
    ) : Parcelable

    /**
     * Prints the same two fields as the generated data-class form.
     */
    override fun toString(): String {
        return "LeAiInputToolParams(jsFuncName='$jsFuncName', params=$params)"
    }

}
