/*
 * Keeps process-wide APM settings and state in one singleton: identity fields set by the host app,
 * the server-delivered ConfigInfo, and flags read by the log writer and uploader. fetchConfig
 * requests the config using deviceId. On success it records the server's standard time and the
 * local fetch time, saves the config as JSON, and only then publishes it to config. Until that
 * happens config is null, and readers such as isLogTypeEnabled treat null as switched off.
 */
package apm

import android.app.Application
import com.google.gson.Gson
import com.lenovo.app.apm.sdk.AppEnv
import com.lenovo.app.apm.sdk.net.response.ConfigInfo
import com.lenovo.app.apm.sdk.upload.bean.BaseUploadData
import app.net.ApiClient
import app.net.SafeApiCall
import app.page.saveConfigInfo
import java.util.UUID

/**
 * Backing value for deviceId; an empty string means no id has been assigned yet.
 */
private var _deviceId: String = ""

object AppConfig {

    /**
     * Volatile so that a config published by fetchConfig on one thread is seen by log writers
     * running on other threads.
     */
    @Volatile
    internal var config: ConfigInfo? = null

    internal val pendingLogs = ArrayList<BaseUploadData>()
    internal var logEnabled: Boolean = false
    internal var enabled: Boolean = false
    internal var initialized: Boolean = false
    internal val launchTime: Long = System.currentTimeMillis()
    internal var serverTime: Long = 0
    internal var configFetchTime: Long = 0
    internal var logLevel = 1
    internal var queueLimit = 50

    lateinit var app: Application
    var versionName: String = ""
    var productId: String = ""
    var productName: String = ""
    var appKey: String = ""
    var env: AppEnv = AppEnv.UAT
    var userId: String = ""
    /**
     * On first read with nothing set, a random UUID is generated and kept for the rest of the
     * process. Setting an empty value makes the next read generate a fresh one.
     */
    internal var deviceId: String
        get() {
            if (_deviceId.isEmpty()) {
                _deviceId = UUID.randomUUID().toString()
            }
            return _deviceId
        }
        set(value) {
            _deviceId = value
        }

    /**
     * One request handed to SafeApiCall.safeCall; its result is an ApiResponse.
     */
    interface ApiCall {
        suspend fun invoke(): Any?
    }

    fun isLogTypeEnabled(type: Int) : Boolean {
        // Uses the first non-null item whose type matches. A null config, a null item list or no
        // match all give false.
        return config?.logItemConfig?.find { it != null && it.type == type }?.on ?: false
    }

    internal suspend fun fetchConfig() {
        val response = SafeApiCall.safeCall(object : ApiCall {
            override suspend fun invoke(): Any? = ApiClient.apiService.fetchConfigInfo(
                null, deviceId)
        })
        // A failed call, or data that is not a ConfigInfo, leaves the previous config in place.
        val data = response.data as? ConfigInfo
        if (response.isSuccess && data != null) {
            serverTime = data.standardTime
            configFetchTime = System.currentTimeMillis()
            val jsonStr = Gson().toJson(data)
            ApmLog.logDebug("配置下发：$jsonStr")
            saveConfigInfo(jsonStr)
            config = data
        } else {
            // A failure without an error object logs nothing. Otherwise the exception and its
            // frames are joined with CRLF for the debug log.
            response.error?.let {
                val traceStringB = StringBuilder()
                traceStringB.append(it.toString())
                traceStringB.append("\r\n")
                for (element in it.stackTrace) {
                    traceStringB.append("\tat $element")
                    traceStringB.append("\r\n")
                }
                ApmLog.logDebug("获取配置失败， e=$traceStringB")
            }
        }
    }
}
