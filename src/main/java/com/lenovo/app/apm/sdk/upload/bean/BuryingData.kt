/*
 * Record carrying class info, method info and a free-form data string on top of the base fields.
 */
package com.lenovo.app.apm.sdk.upload.bean

import com.google.gson.annotations.SerializedName

class BuryingData : BaseUploadData() {
    @SerializedName("classInfo")
    var classInfo: String = ""

    @SerializedName("methodInfo")
    var methodInfo: String = ""

    @SerializedName("data")
    var data : String=""
}
