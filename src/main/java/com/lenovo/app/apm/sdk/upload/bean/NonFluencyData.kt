/*
 * Record of a non-fluent period, with start, end and duration plus an optional list of BlockTrace
 * entries.
 */
package com.lenovo.app.apm.sdk.upload.bean

import com.google.gson.annotations.SerializedName

class NonFluencyData : BaseUploadData() {
    companion object {
        const val TYPE_NORMAL = 1
    }

    @SerializedName("startTime")
    var startTime: Long = 0

    @SerializedName("endTime")
    var endTime: Long = 0

    @SerializedName("duration")
    var duration: Long = 0

    /**
     * This is null by default, and by default Gson leaves null fields out of the JSON.
     */
    @SerializedName("traceProfiler")
    var traceProfiler: MutableList<BlockTrace>? = null

    class BlockTrace {
        @SerializedName("t")
        var t: Long = 0

        @SerializedName("m")
        var m: String = ""

        @SerializedName("r")
        var r = 1

        @SerializedName("execCount")
        var execCount = 1
    }
}
