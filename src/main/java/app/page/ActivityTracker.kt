/*
 * Tracks which activities are between resume and stop to tell whether the app is in the
 * foreground. Resume adds the activity to a set and raises the count, calling onAppForeground on
 * each listener when the count goes from 0 to 1. Stop removes it and calls onAppBackground when
 * the count returns to 0. Pause does not change the count.
 */
package app.page

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    var resumedCount = 0
        private set
    var hasResumed = false
        private set
    var currentActivityName: String = ""

    val listeners = ArrayList<AppLifecycleListener>()

    private val countedActivities = HashSet<Activity>()

    fun isForeground() = resumedCount > 0

    override fun onActivityResumed(activity: Activity) {
        currentActivityName = activity.javaClass.name
        // An activity already counted and not yet stopped is not counted again.
        if (!countedActivities.add(activity)) return
        // Listeners run before the count increments, so isForeground() returns false inside
        // onAppForeground.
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
        if (countedActivities.remove(activity) && resumedCount > 0) {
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

    val instance: ActivityTracker get() = this
}
