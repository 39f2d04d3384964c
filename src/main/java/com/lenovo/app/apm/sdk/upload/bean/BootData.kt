/*
 * Launch timing record: startTime and endTime stay -1 until set, and this class itself never uses
 * the two launch constants.
 */
package com.lenovo.app.apm.sdk.upload.bean

import com.google.gson.annotations.SerializedName

class BootData : BaseUploadData() {
    companion object {
        const val CODE_LAUNCH = 1
        const val HOT_LAUNCH = 2
    }

    @SerializedName("startTime")
    var startTime: Long = -1

    @SerializedName("endTime")
    var endTime: Long = -1

    @SerializedName("duration")
    var duration: Long = 0
}
