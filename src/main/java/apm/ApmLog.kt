package apm

import android.util.Log

/**
 * APM 调试日志，仅在 AppConfig.logEnabled 时输出
 */
object ApmLog {
    fun logDebug(msg: String) {
        if (AppConfig.logEnabled) Log.d("Lenovo-Apm", msg)
    }
}
