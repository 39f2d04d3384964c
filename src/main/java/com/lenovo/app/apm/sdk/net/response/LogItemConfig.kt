/*
 * Holds one per-type log switch; its type and samplingRate stay -1 when their keys are absent.
 */
package com.lenovo.app.apm.sdk.net.response

import com.google.gson.annotations.SerializedName

data class LogItemConfig(
    @field:SerializedName("type") var type: Int = -1,
    @field:SerializedName("on") var on: Boolean = false,
    @field:SerializedName("samplingRate") var samplingRate: Int = -1
)
