/*
 * Watches objects by key through weak references and checks periodically which ones were
 * collected. checkTask runs on the main looper. It hands a drain-and-count pass to the
 * single-thread executor, then reposts itself every 10 seconds. Other code adds entries by writing
 * watchedObjects with references registered on refQueue.
 */
package app.mitanex

import android.os.Handler
import android.os.Looper
import android.util.Log
import apm.AppConfig2
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.Executors

class ObjectWatcher {

    internal val executor = Executors.newSingleThreadExecutor()
    internal val refQueue = ReferenceQueue<Any>()
    internal val watchedObjects = Collections.synchronizedMap(linkedMapOf<String, KeyedWeakReference>())
    internal val handler = Handler(Looper.getMainLooper())

    internal val checkTask: Runnable = object : Runnable {
        override fun run() {
            if (AppConfig2.logEnabled) {
                Log.i("Lenovo-Apm", "ObjectWatcher:mem obj check!")
            }

            // With nothing watched, the task returns without reposting, so checks stop until a new
            // watch posts the task again.
            if (watchedObjects.isEmpty()) return

            // Draining and counting run on the single-thread executor while holding the map's
            // lock, which the main thread's puts and clears also take.
            executor.submit {
                synchronized(watchedObjects) {
                    var ref: KeyedWeakReference?
                    do {
                        ref = refQueue.poll() as KeyedWeakReference?
                        if (ref != null) {
                            if (AppConfig2.logEnabled) {
                                Log.i("Lenovo-Apm", ref?.key.toString() + " has been recycle")
                            }
                            watchedObjects.remove(ref?.key)
                        }

                    } while (ref != null)

                    // objects still alive after more than 3 checks
                    var notRecyclesCount = 0
                    // Every surviving entry gains one check per pass; from its fourth check onward
                    // it counts as not recycled.
                    watchedObjects.entries.forEach {
                        it.value.checkCount++
                        val beyond = it.value.checkCount > 3
                        if (beyond) {
                            ++notRecyclesCount
                        }
                    }
                    // More than 20 such entries drops the whole map, recent ones included, which
                    // bounds its size.
                    if (notRecyclesCount > 20) {
                        watchedObjects.clear()
                    }
                    return@submit
                }
            }
            // The repost happens on the main thread right after submitting, without waiting for
            // the drain to finish.
            handler.postDelayed(this, 10000L)
        }
    }
}
