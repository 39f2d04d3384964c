/*
 * Samples the main thread's stack on a dedicated HandlerThread while a main-looper dispatch is in
 * progress. NonFluencyMonitor sets running and posts sampler. Every 300 ms the sampler stores the
 * main thread's stack in stackMap, keyed by capture time in milliseconds, and reposts itself while
 * running stays true. stackMap and lastStack are guarded by stackMap's lock, which is shared with
 * the reader in NonFluencyMonitor. handler is null until the background looper is ready, so
 * callers check it first.
 */
package fluency

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Locale

internal class BlockMonitor {
    @Volatile
    var running: Boolean = false
    val sampler: Runnable
    var lastStack: String? = null
    /**
     * Insertion order makes the first key the oldest, which is the one evicted at the cap. Two
     * captures in the same millisecond share a key, and the later one overwrites the earlier.
     */
    val stackMap: MutableMap<Long, String> = LinkedHashMap()
    private var thread: HandlerThread? = null
    var handler: Handler? = null

    init {
        if (thread == null) {
            thread = object : HandlerThread("BlockMonitor") {
                override fun onLooperPrepared() {
                    // Runs on the monitor thread once its looper exists, so handler stays null for
                    // a short time after construction.
                    handler = Handler(thread!!.looper)
                }
            }
            thread!!.start()
        }
        sampler = object : Runnable {
            override fun run() {
                captureStack(this@BlockMonitor)
                if (running) {
                    // Clearing running stops the chain after the current run; any pending post is
                    // removed separately with removeCallbacks.
                    handler!!.postDelayed(this, 300)
                }
            }
        }
    }


    fun stop() {
        if (handler != null && running) {
            running = false
            lastStack = null
            handler!!.removeCallbacks(sampler)
        }
        // The thread is quit even when sampling was not running.
        thread?.quit()
    }

    companion object {
        val TIME_FORMAT: SimpleDateFormat =
            SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINESE)


        // Records the main thread's stack, keeping at most 100 entries and skipping repeats
        private fun captureStack(monitor: BlockMonitor) {
            val builder = StringBuilder()
            val stackTrace = Looper.getMainLooper().thread.stackTrace
            stackTrace.forEach {
                builder.append(it.toString())
                builder.append("\r\n")
            }
            synchronized(monitor.stackMap) {
                // A sample finished after the dispatch ended is dropped, so it cannot refill
                // lastStack after onDispatchEnd cleared it.
                if (!monitor.running) {
                    return
                }
                // The oldest entry is evicted on reaching 100 before the duplicate check, so
                // eviction can happen even when the new stack is then skipped.
                if (monitor.stackMap.size == 100) {
                    monitor.stackMap.remove(monitor.stackMap.keys.iterator().next())
                }
                val stack = builder.toString()
                // Identical consecutive stacks are stored once, so a block stuck in one frame
                // yields a single entry stamped with the time it was first seen.
                if (TextUtils.equals(monitor.lastStack, stack)) {
                    return
                }
                monitor.lastStack = stack
                val stackName = builder.toString()
                monitor.stackMap[System.currentTimeMillis()] = stackName
            }
        }
    }
}
