/*
 * Handles uncaught exceptions. When enabled is false it logs the error and reports it to
 * ApmExceptionCollector on a SafeApiCall.scope coroutine. It then passes the exception to the
 * stored defaultHandler, or exits with status 0 if none was stored.
 */
package app.crash

import android.util.Log
import apm.AppConfig2
import app.net.SafeApiCall
import com.lenovo.app.apm.sdk.core.crash.ApmExceptionCollector
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class CrashHandler : Thread.UncaughtExceptionHandler {

    companion object {

        var defaultHandler: Thread.UncaughtExceptionHandler? = null

        @Volatile
        var enabled = false

        var inCrash: Boolean = false
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // When enabled is true, reporting is skipped and the exception is handed on at once.
        if (enabled) {
            if (defaultHandler == null) {
                exitProcess(0)
            } else {
                defaultHandler!!.uncaughtException(t, e)
            }
        } else {
            if (AppConfig2.logEnabled) {
                Log.e("Lenovo-Apm", "exception_catch，${"e=${e.message}"}")
            }
            SafeApiCall.scope.launch {
                ApmExceptionCollector.onReceiveUnCatchException(t, e)
                if (defaultHandler == null) {
                    exitProcess(0)
                } else {
                    defaultHandler!!.uncaughtException(t, e)
                }
            }

        }
    }


}
