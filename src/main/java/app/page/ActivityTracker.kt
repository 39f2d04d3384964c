package app.page

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker private constructor(): Application.ActivityLifecycleCallbacks {
    /**
     * Resumes not yet matched by a stop; the app is foreground while this is above zero.
     */
    private var resumedCount = 0;
    private var hasResumed = false;
    var currentActivityName: String = ""

    val listeners = ArrayList<AppLifecycleListener>()

    fun isForeground() = resumedCount > 0

    override fun onActivityResumed(activity: Activity) {
        // Listeners hear foreground only on the zero-to-one transition.
        if(resumedCount == 0) {
            listeners.forEach {
                it.onAppForeground()
            }
        }
        hasResumed = true
        resumedCount++

        currentActivityName = activity.javaClass.name
    }

    override fun onActivityStopped(activity: Activity) {
        // Keeps the count from going negative when a stop arrives without a counted resume.
        if (resumedCount > 0) {
            resumedCount--
            if (resumedCount == 0) {
                listeners.forEach {
                    it.onAppBackground()
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object InstanceHolder {
        val instance = ActivityTracker()
    }
}
