/*
 * Runs four background loop objects inside a bound Android service and starts or stops them as the
 * app's foreground and screen state changes. onCreate builds the four runnables and registers for
 * BackgroundScreenListener callbacks, and binding or rebinding marks each one ready through
 * taskReady. A client calls MyBinder.startThread with a uid, which hands it to task and launches
 * every runnable's run on the IO dispatcher inside a Main-based scope. The loopsLaunched flag
 * stops repeat launches until the tasks are stopped. notifyDataSetChanged rebuilds and relaunches
 * all four in the foreground with the screen on and stops them otherwise, and onLowMemory and
 * onDestroy stop them too.
 */
package com.lenovo.club.app.heart

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.safeenv.BackgroundScreenListener
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClubService : Service(), BackgroundScreenListener.Observer {

    companion object {
        private const val TAG = "ClubService"
    }

    /**
     * These fields are set in onCreate and never set back to null, but notifyDataSetChanged swaps
     * in new instances, so a reference held elsewhere may point at a stopped object.
     */
    var task: ProbRunnable? = null
    var secretTask: ProbSecretRunnable? = null
    var trackingTask: ProbTrackingTokenRunnable? = null
    var trackingSecretTask: ProbTrackingSecretRunnable? = null

    private val iBinder = MyBinder()

    /**
     * Last uid given to startThread, kept so a rebuilt task can receive it again, since the new
     * instance never saw the earlier allowUploadTraffic call.
     */
    private var uploadUid: String? = null

    /**
     * Guards against launching a second set of loops, and is cleared wherever the tasks are
     * stopped so the next startThread launches them again. Volatile makes a write on one thread
     * visible to readers on others.
     */
    @Volatile
    private var loopsLaunched = false

    // Create a coroutine scope bound to the service lifecycle
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder {
        Logger.debug(TAG, "onBind")
        task?.taskReady()
        secretTask?.taskReady()
        trackingTask?.taskReady()
        trackingSecretTask?.taskReady()
        return iBinder
    }

    override fun onCreate() {
        Logger.debug(TAG, "onCreate")
        task = ProbRunnable()
        secretTask = ProbSecretRunnable()
        trackingTask = ProbTrackingTokenRunnable()
        trackingSecretTask = ProbTrackingSecretRunnable()
        // The tasks exist before the listener is registered, so a callback that arrives right away
        // finds them built.
        super.onCreate()
        BackgroundScreenListener.getInstance().registerListener(this)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onRebind(intent: Intent?) {
        Logger.debug(TAG, "onRebind")
        task?.taskReady()
        secretTask?.taskReady()
        trackingTask?.taskReady()
        trackingSecretTask?.taskReady()
        super.onRebind(intent)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        PushAutoTrackHelper.onServiceStart(this, intent, startId)
        super.onStart(intent, startId)
    }

    override fun onDestroy() {
        Logger.debug(TAG, "onDestroy")
        // Once cancelled, the scope runs no new launch bodies, so a late startThread or callback
        // starts nothing.
        serviceScope.cancel() // Cancel all coroutines
        task?.stopTask()
        secretTask?.stopTask()
        trackingTask?.stopTask()
        trackingSecretTask?.stopTask()
        super.onDestroy()
        BackgroundScreenListener.getInstance().unregisterListener(this)
    }

    override fun onLowMemory() {
        Logger.debug(TAG, "onLowMemory")
        task?.stopTask()
        secretTask?.stopTask()
        trackingTask?.stopTask()
        trackingSecretTask?.stopTask()
        // Only the flag is reset here, so the next startThread relaunches these same task objects.
        loopsLaunched = false
        super.onLowMemory()
    }

    /**
     * Example: (true, true) rebuilds and relaunches all four; (true, false) or (false, true) only
     * stops them.
     */
    override fun notifyDataSetChanged(isForeground: Boolean, isScreenOn: Boolean) {
        // restart the tasks only when in foreground with the screen on
        if (isForeground && isScreenOn) {
            // The old loops are stopped before their fields are replaced. The launches below skip
            // the loopsLaunched check, and setting it true keeps startThread from adding a second
            // set.
            task?.stopTask()
            secretTask?.stopTask()
            trackingTask?.stopTask()
            trackingSecretTask?.stopTask()
            task = ProbRunnable()
            secretTask = ProbSecretRunnable()
            trackingTask = ProbTrackingTokenRunnable()
            trackingSecretTask = ProbTrackingSecretRunnable()
            task?.taskReady()
            secretTask?.taskReady()
            trackingTask?.taskReady()
            trackingSecretTask?.taskReady()
            // Hands the fresh task the uid from an earlier startThread, if there was one.
            uploadUid?.let { task?.allowUploadTraffic(it) }
            loopsLaunched = true

            // Each run gets its own coroutine, so one long-running loop does not hold up the
            // others.
            serviceScope.launch {
                withContext(Dispatchers.IO) {
                    task?.run()
                }
            }
            serviceScope.launch {
                withContext(Dispatchers.IO) {
                    secretTask?.run()
                }
            }
            serviceScope.launch {
                withContext(Dispatchers.IO) {
                    trackingTask?.run()
                }
            }
            serviceScope.launch {
                withContext(Dispatchers.IO) {
                    trackingSecretTask?.run()
                }
            }

        } else {
            task?.stopTask()
            secretTask?.stopTask()
            trackingTask?.stopTask()
            trackingSecretTask?.stopTask()
            loopsLaunched = false
        }
    }

    inner class MyBinder : Binder() {
        fun getService(): ClubService {
            return this@ClubService
        }

        /**
         * Example: a first call with "a" stores it and, with the flag false, launches four loops.
         * A later call with "b" updates task and uploadUid and then returns at the flag.
         */
        fun startThread(uid: String) {
            task?.allowUploadTraffic(uid)
            uploadUid = uid
            if (loopsLaunched) return
            loopsLaunched = true
            serviceScope.launch {
                withContext(Dispatchers.IO) {
                    task?.run()
                }
            }
            serviceScope.launch {
                withContext(Dispatchers.IO) {
                    secretTask?.run()
                }
            }
            serviceScope.launch {
                withContext(Dispatchers.IO) {
                    trackingTask?.run()
                }
            }
            serviceScope.launch {
                withContext(Dispatchers.IO) {
                    trackingSecretTask?.run()
                }
            }

        }
    }
}
