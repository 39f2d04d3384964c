/*
 * Describes one installed application by package name, display name and version as an immutable
 * serializable value, built only through the nested Builder because the constructor is private.
 */
package com.lenovo.tracking.point.point

import java.io.Serializable

/**
 * 已安装应用信息
 */
class InstalledApp private constructor(
    val packageName: String,
    val appName: String,
    val version: String
) : Serializable {

    /**
     * Unset fields reach build as empty strings, and each setter returns this Builder so calls can
     * chain.
     */
    class Builder {
        private var packageName: String = ""

        private var appName: String = ""

        private var version: String = ""

        fun setPackageName(packageName: String): Builder {
            this@Builder.packageName = packageName
            return this@Builder
        }

        fun setAppName(appName: String): Builder {
            this@Builder.appName = appName
            return this@Builder
        }

        fun setVersion(version: String): Builder {
            this@Builder.version = version
            return this@Builder
        }

        fun build(): InstalledApp {
            return InstalledApp(packageName, appName, version)
        }
    }
}
