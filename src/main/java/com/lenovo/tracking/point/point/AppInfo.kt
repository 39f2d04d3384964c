/*
 * An immutable, serializable record of the app's version, install time and installed-app list,
 * built only through its Builder.
 */
package com.lenovo.tracking.point.point

import java.io.Serializable

class AppInfo private constructor(
    val appVersion: String,
    val installTime: Long,
    val installedApps: List<InstalledApp>
) : Serializable {
    class Builder {
        private var appVersion: String = ""
        /**
         * Any value never set keeps these defaults: an empty string, 0, or an empty list.
         */
        private var installTime: Long = 0
        private var installedApps: List<InstalledApp> = emptyList()

        fun setAppVersion(appVersion: String) = apply { this.appVersion = appVersion }
        fun setInstallTime(installTime: Long) = apply { this.installTime = installTime }
        fun setInstalledApps(installedApps: List<InstalledApp>) =
            apply { this.installedApps = installedApps }

        fun build() = AppInfo(appVersion, installTime, installedApps)
    }
}
