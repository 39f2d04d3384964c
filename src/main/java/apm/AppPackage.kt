package apm

/**
 * APM helper: the host app's package name.
 */
object AppPackage {
    @JvmStatic
    fun name(): String = AppConfig.app.packageName
}
