/*
 * HTTP request record with status code, URL, start, end and response times and retry count, all
 * zero or empty until set.
 */
package com.lenovo.app.apm.sdk.upload.bean

import com.google.gson.annotations.SerializedName

class HttpData  : BaseUploadData() {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("url")
    var url: String = ""

    @SerializedName("startTime")
    var startTime: Long = 0

    @SerializedName("endTime")
    var endTime: Long = 0

    @SerializedName("responseTime")
    var responseTime: Long = 0

    @SerializedName("retryCount")
    var retryCount: Int = 0
}
