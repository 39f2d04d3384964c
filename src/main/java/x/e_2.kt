package x

import apm.AppConfig

/**
 * APM helper: the host app's package name.
 */
object e_2 {
    @JvmStatic
    fun e(): String = AppConfig.app.packageName
}
