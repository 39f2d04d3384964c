/*
 * Attaches a shared printer to the main looper's message logging with one listener picked by log
 * level: the method-beat helper at level 1, else a non-fluency monitor. Repeated start or stop
 * calls do nothing; stop shuts down and clears the listeners, then detaches the printer.
 */
package logging

import android.os.Looper
import apm.AppConfig2
import com.lenovo.app.apm.sdk.core.block.matrix.AppMethodBeatHelper
import fluency.NonFluencyMonitor

object BlockMonitor {

    private val printer = lazy { DispatchPrinter() }
    private var started = false;

    val isStarted: Boolean
        get() = started

    fun start() {
        if (started) return
        started = true
        if (AppConfig2.logLevel == 1) {
            AppMethodBeatHelper.start()
            printer.value.listeners.add(AppMethodBeatHelper)
        } else {
            val nfm = NonFluencyMonitor()
            nfm.valid = true
            printer.value.listeners.add(nfm)
        }
        Looper.getMainLooper().setMessageLogging(printer.value)
    }

    fun stop() {
        if (!started) return
        val value = printer.value
        value.listeners.forEach {
            it.showDown()
        }
        value.listeners.clear()
        Looper.getMainLooper().setMessageLogging(null)
        started = false
    }
}
