/*
 * Puts each destroyed activity under watch by the owner's ObjectWatcher. Each one is stored as a
 * weak reference bound to the watcher's reference queue, and the check task is rescheduled for 10
 * seconds later. All other lifecycle callbacks are empty.
 */
package app.leak

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import apm.AppConfig2
import app.mitanex.KeyedWeakReference

class ActivityWatcher(private val owner: LeakWatchManager) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        val objectWatcher = owner.objectWatcher
        // The key joins the class name with the activity's toString; an equal key replaces the
        // earlier map entry.
        val key = activity.javaClass.name + ":$activity"
        if (AppConfig2.logEnabled) {
            Log.i("Lenovo-Apm", "watch key=$key obj = $activity")
        }
        objectWatcher.watchedObjects[key] = KeyedWeakReference(key, activity, objectWatcher.refQueue)
        // Removing before posting keeps one pending check, so a burst of destroys delays it
        // instead of queuing several.
        objectWatcher.handler.removeCallbacks(objectWatcher.checkTask)
        objectWatcher.handler.postDelayed(objectWatcher.checkTask, 10000L)
    }
}
