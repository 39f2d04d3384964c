/*
 * Debug logging helper that prints only while AppConfig.logEnabled is on.
 */
package apm

import android.util.Log

object LogPrinter {

    private const val TAG = "Lenovo-Apm"

    fun logDebug(content: String) {
        if (AppConfig.logEnabled) {
            Log.d(TAG, content)
        }
    }

}
