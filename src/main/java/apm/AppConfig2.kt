/*
 * Mirrors AppConfig under a second name: every member except the exclusion set reads or writes
 * AppConfig itself, so both objects always show the same values and nothing is stored here. The
 * exclusion set is read from AutoConfigManager on each access.
 */
package apm

import android.app.Application
import com.lenovo.app.apm.sdk.AppEnv
import com.lenovo.app.apm.sdk.AutoConfigManager
import com.lenovo.app.apm.sdk.net.response.ConfigInfo

/**
 * The APM settings of AppConfig under the name and accessors the node and upload classes use.
 */
object AppConfig2 {

    /**
     * Class names whose page launch is not reported (AutoConfigManager's exclude list).
     */
    val LOG_PENDING_LIST: Set<String?> get() = AutoConfigManager.pageLaunchExclude

    /**
     * logEnabled and isLogEnabled read the same AppConfig flag; only logEnabled can set it.
     */
    var logEnabled: Boolean
        get() = AppConfig.logEnabled
        set(value) { AppConfig.logEnabled = value }

    val isLogEnabled: Boolean get() = AppConfig.logEnabled

    var enabled: Boolean
        get() = AppConfig.enabled
        set(value) { AppConfig.enabled = value }

    var config: ConfigInfo?
        get() = AppConfig.config
        set(value) { AppConfig.config = value }

    /**
     * The getter is renamed because getServerTime() below would otherwise have the same JVM
     * signature; the same holds for configFetchTime and app.
     */
    @get:JvmName("serverTimeValue")
    var serverTime: Long
        get() = AppConfig.serverTime
        set(value) { AppConfig.serverTime = value }

    @get:JvmName("configFetchTimeValue")
    var configFetchTime: Long
        get() = AppConfig.configFetchTime
        set(value) { AppConfig.configFetchTime = value }

    var queueLimit: Int
        get() = AppConfig.queueLimit
        set(value) { AppConfig.queueLimit = value }

    var logLevel: Int
        get() = AppConfig.logLevel
        set(value) { AppConfig.logLevel = value }

    @get:JvmName("appValue")
    val app: Application get() = AppConfig.app

    /**
     * Suspends while AppConfig.fetchConfig runs, so it must be called from a coroutine.
     */
    suspend fun fetchConfig() = AppConfig.fetchConfig()

    fun getApp(): Application = AppConfig.app

    fun getAppKey(): String = AppConfig.appKey

    fun getConfigFetchTime(): Long = AppConfig.configFetchTime

    fun getServerTime(): Long = AppConfig.serverTime

    fun getDeviceId(): String = AppConfig.deviceId

    fun getEnv(): AppEnv = AppConfig.env

    fun getLaunchTime(): Long = AppConfig.launchTime

    fun getProductName(): String = AppConfig.productName

    fun getUserId(): String = AppConfig.userId

    fun getVersionName(): String = AppConfig.versionName
}
