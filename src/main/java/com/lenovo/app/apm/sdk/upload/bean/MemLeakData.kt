/*
 * Memory leak record that adds one leakInfo string to the base fields.
 */
package com.lenovo.app.apm.sdk.upload.bean

import com.google.gson.annotations.SerializedName

class MemLeakData : BaseUploadData() {
    @SerializedName("leakInfo")
    var leakInfo: String = ""
}
