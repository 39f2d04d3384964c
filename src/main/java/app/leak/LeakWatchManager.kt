/*
 * Owns the ActivityWatcher that feeds destroyed activities to the given ObjectWatcher.
 * Installer.install creates the manager and registers the callbacks only if not already installed.
 * Installer.uninstall clears watched objects, shuts the executor, drops pending handler messages,
 * unregisters the callbacks, and resets the flag so that a later install can start over.
 */
package app.leak

import android.app.Application
import app.mitanex.ObjectWatcher

class LeakWatchManager(
    val application: Application,
    val objectWatcher: ObjectWatcher
) {

    internal val lifecycleCallbacks =
        ActivityWatcher(
            this
        )

    companion object {
        private var installed = false
        private var instance: LeakWatchManager? = null
    }

    internal object Installer {
        fun install(application: Application, objectWatcher: ObjectWatcher) {
            if (!installed) {
                val manager =
                    LeakWatchManager(application, objectWatcher)
                LeakWatchManager.instance = manager
                application.registerActivityLifecycleCallbacks(manager.lifecycleCallbacks)
            }
            installed = true
        }

        fun uninstall() {
            instance?.apply {
                objectWatcher.watchedObjects.clear()
                // After shutdown this executor rejects further submits, so reinstalling with the
                // same ObjectWatcher would make checkTask throw.
                objectWatcher.executor.shutdown()
                objectWatcher.handler.removeCallbacksAndMessages(null)
                application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            }
            LeakWatchManager.instance = null
            installed = false
        }
    }
}
