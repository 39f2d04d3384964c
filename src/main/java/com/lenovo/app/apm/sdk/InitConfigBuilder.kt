/*
 * Collects the APM switches and app identity through chained setters, each of which returns the
 * same builder. The properties can be read from outside but set only through these methods. Every
 * value stays false or empty until its setter runs.
 */
package com.lenovo.app.apm.sdk

/**
 * APM 初始化配置：开关与应用信息，交给 LenovoApmSdk.init
 */
class InitConfigBuilder {
    var debug: Boolean = false
        private set
    var openBlockMonitor: Boolean = false
        private set
    var openCrashMonitor: Boolean = false
        private set
    var openBatteryInfo: Boolean = false
        private set
    var appId: String = ""
        private set
    var env: String = ""
        private set
    var unionId: String = ""
        private set
    var channel: String = ""
        private set

    /**
     * Becomes AppConfig.logEnabled in LenovoApmSdk.init.
     */
    fun setDebug(debug: Boolean) = apply { this.debug = debug }

    fun enableBlockMonitor(enable: Boolean) = apply { openBlockMonitor = enable }

    fun enableCrashMonitor(enable: Boolean) = apply { openCrashMonitor = enable }

    fun enableBatteryInfo(enable: Boolean) = apply { openBatteryInfo = enable }

    /**
     * Stored as AppConfig.appKey by LenovoApmSdk.init.
     */
    fun setAppId(appId: String) = apply { this.appId = appId }

    /**
     * Read through AppEnv.of, so the default empty string or any unknown name selects UAT.
     */
    fun setEnv(env: String) = apply { this.env = env }

    /**
     * Stored as AppConfig.userId by LenovoApmSdk.init.
     */
    fun setUnionId(unionId: String) = apply { this.unionId = unionId }

    fun setChannel(channel: String) = apply { this.channel = channel }
}
