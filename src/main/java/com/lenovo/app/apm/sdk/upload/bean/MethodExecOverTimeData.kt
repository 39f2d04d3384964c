/*
 * Record of a method that ran too long, holding its method info and execution duration.
 */
package com.lenovo.app.apm.sdk.upload.bean

import com.google.gson.annotations.SerializedName

class MethodExecOverTimeData : BaseUploadData() {
    @SerializedName("methodInfo")
    var methodInfo: String = ""

    @SerializedName("execDuration")
    var execDuration: Long = 0
}
