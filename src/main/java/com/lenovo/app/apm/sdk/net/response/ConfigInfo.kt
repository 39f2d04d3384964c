/*
 * Holds the remote monitoring settings Gson fills from the server reply. Every parameter has a
 * default, so Kotlin also generates a no-argument constructor. Gson uses such a constructor when
 * one exists, so keys absent from the JSON keep 0, false or null.
 */
package com.lenovo.app.apm.sdk.net.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key logSwitch fills logItemConfig, the per-type switch list.
 */
data class ConfigInfo(
    /**
     * 标准时间
     */
    @field:SerializedName("standardTime") var standardTime: Long = 0,
    /**
     * 采样率
     */
    @field:SerializedName("samplingRate") var samplingRate: Int = 0,
    /**
     * 日志大小
     */
    @field:SerializedName("logFileSize") var logFileSize: Int = 0,
    /**
     * 自动上传间隔
     */
    @field:SerializedName("autoReportInterval") var autoReportInterval: Int = 0,
    /**
     * 网络耗时
     */
    @field:SerializedName("networkTimeThreshold") var networkTimeThreshold: Int = 0,
    /**
     * 总开关
     */
    @field:SerializedName("globalSwitch") var globalSwitch: Boolean = false,

    /**
     * 各类型日志开关
     */
    @field:SerializedName("logSwitch") var logItemConfig: List<LogItemConfig>? = null
)
