/*
 * Starts APM once per process. init copies the builder's details into the shared AppConfig on the
 * caller's thread, then passes the same builder to ApmInitializer inside ApmScope.
 */
package com.lenovo.app.apm.sdk

import android.app.Application
import apm.ApmInitializer
import apm.ApmLog
import apm.AppConfig
import coroutine.ApmScope
import kotlinx.coroutines.launch

/**
 * APM 入口：记下应用信息，再在后台按缓存的配置启动各项监控
 */
object LenovoApmSdk {

    @JvmStatic
    fun init(application: Application, builder: InitConfigBuilder) {
        // Later calls return at once, so only the first builder is used; the flag is set before
        // any other work.
        if (AppConfig.initialized) return
        AppConfig.initialized = true
        AppConfig.app = application
        AppConfig.logEnabled = builder.debug
        AppConfig.appKey = builder.appId
        AppConfig.env = AppEnv.of(builder.env)
        AppConfig.userId = builder.unionId
        // If the package lookup fails, versionName keeps its previous value and the failure is
        // only logged.
        try {
            AppConfig.versionName = application.packageManager
                .getPackageInfo(application.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ApmLog.logDebug("versionName: ${e.message}")
        }
        ApmScope.launch {
            ApmInitializer(application, builder).initialize()
        }
    }
}
