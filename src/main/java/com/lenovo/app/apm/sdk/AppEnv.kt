/*
 * Holds the config and log-upload addresses of each APM environment and derives a local log key
 * and iv from the environment's value, each padded with '0' or cut so it is exactly 16 characters
 * long.
 */
package com.lenovo.app.apm.sdk

/**
 * APM 环境：配置接口地址与日志上传地址
 */
enum class AppEnv(val value: String, private val configBaseUrl: String, val logUploadUrl: String) {
    UAT("uat", "https://uat-logs.example/", "https://uat-logs.example/logan/upload"),
    RELEASE("release", "https://mapi.example/", "https://mapi.example/logan/upload");

    fun getConfigBaseUrl(): String = configBaseUrl

    /**
     * Key and iv (16 bytes each) of the local log files.
     */
    fun getPKey(): String = ("apm-log-" + value).padEnd(16, '0').substring(0, 16)

    fun getIv(): String = ("apm-iv-" + value).padEnd(16, '0').substring(0, 16)

    companion object {
        // The match ignores case, and a null or unknown name falls back to UAT instead of failing.
        fun of(value: String?): AppEnv = values().firstOrNull { it.value.equals(value, true) } ?: UAT
    }
}
