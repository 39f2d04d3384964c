/*
 * Detects slow main-thread message dispatches and reports them as non-fluency records. As a
 * DispatchListener it gets onDispatchStart and onDispatchEnd around each dispatch. Start arms
 * BlockMonitor's 300 ms sampler. End checks whether wall time exceeded 200 ms; if so, it collects
 * the stacks sampled inside that window, builds a LogEntry for the debug log, and writes a
 * NonFluencyData record of log type 5 through LogUploader, which applies its own filtering. The
 * sampler is then stopped and lastStack cleared so the next dispatch starts fresh. showDown also
 * stops the sampling thread.
 */
package fluency

import android.os.SystemClock
import android.util.Log
import app.page.ActivityTracker
import apm.AppConfig
import apm.LogUploader
import com.lenovo.app.apm.sdk.upload.bean.NonFluencyData
import logging.DispatchPrinter.DispatchListener
import logging.LogEntry

class NonFluencyMonitor : DispatchListener {
    var valid: Boolean = false
    private var startTime: Long = 0
    private var startThreadTime: Long = 0
    private val blockMonitor: BlockMonitor = BlockMonitor()
    override fun isValid(): Boolean {
        return this.valid
    }

    override fun showDown() {
        this.valid = false
        blockMonitor.stop()
    }

    override fun start() {
        this.valid = true
    }

    override fun onDispatchStart() {
        // Wall-clock time matches the stackMap keys, which also come from
        // System.currentTimeMillis. Thread time measures CPU time used by the main thread.
        startTime = System.currentTimeMillis()
        startThreadTime = SystemClock.currentThreadTimeMillis()
        val handler = blockMonitor.handler
        // Dispatches that begin before the handler exists go unsampled. The running check prevents
        // double posting, and removeCallbacks drops any leftover post before the new one.
        if (handler != null && !blockMonitor.running) {
            blockMonitor.running = true
            handler.removeCallbacks(blockMonitor.sampler)
            handler.postDelayed(blockMonitor.sampler, 300)
        }
    }

    override fun onDispatchEnd() {
        val nowTime = System.currentTimeMillis()
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Example: a 250 ms dispatch passes this check, but the first sample is taken about 300 ms
        // after start, so no stack falls in the window and nothing is reported.
        if (nowTime - startTime > 200) {
            val lines: MutableList<String> = ArrayList()
            synchronized(blockMonitor.stackMap) {
                // The window excludes both ends: from startTime + 1 up to, but not including,
                // nowTime.
                for (timestamp in blockMonitor.stackMap.keys) {
                    // Only stacks sampled while this dispatch was running
                    if (timestamp in startTime + 1..<nowTime) {
                        val stack =
                            StringBuilder(BlockMonitor.TIME_FORMAT.format(timestamp))
                                .append("\r\n")
                                .append("\r\n")
                                .append(blockMonitor.stackMap[timestamp]).toString()
                        lines.add(stack)
                    }
                }
            }
            val list = lines.toList()
            if (list.isNotEmpty()) {
                val info = LogEntry().apply {
                    this.time = nowTime - this@NonFluencyMonitor.startTime
                    // The gap between time and threadTime is time the main thread spent not
                    // running on the CPU.
                    this.threadTime = threadTime - startThreadTime
                    this.timeStart = LogEntry.DATE_FORMAT.format(this@NonFluencyMonitor.startTime)
                    this.timeEnd = LogEntry.DATE_FORMAT.format(nowTime)
                    this.lines = list
                }.apply {
                    val header = this.header
                    header.append("time").append(" = ").append(this.time).append("\r\n")
                    header.append("thread-time").append(" = ").append(this.threadTime)
                        .append("\r\n")
                    header.append("time-start").append(" = ").append(this.timeStart).append("\r\n")
                    header.append("time-end").append(" = ").append(this.timeEnd).append("\r\n")
                    val stackLines = this.lines
                    if (stackLines != null && stackLines.isNotEmpty()) {
                        val content = StringBuilder()
                        for (line in stackLines) {
                            content.append(line)
                            content.append("\r\n")
                        }
                        this.body
                            .append("stack")
                            .append(" = ")
                            .append(content.toString())
                            .append("\r\n")
                    }
                }
                val message = "卡顿信息：$info"
                if (AppConfig.logEnabled) Log.w("Lenovo-Apm", message)
                val dataInfo = NonFluencyData().apply {
                    // duration repeats the wall-clock time computed above, and the page is
                    // whatever ActivityTracker reports at the end of the dispatch.
                    startTime = this@NonFluencyMonitor.startTime
                    endTime = nowTime
                    duration = info.time
                    page = ActivityTracker.currentActivityName
                    type = 1
                    this.message = "NonFluency-${this.page}"
                }
                LogUploader.Accessor.getInstance()
                    .writeLog(dataInfo, 5)
            }
        }
        // Runs after every dispatch, short or long. Clearing lastStack under the lock keeps the
        // next dispatch's first sample from being dropped as a repeat. stackMap itself is not
        // cleared; older entries stay until evicted but fall outside later windows.
        if (blockMonitor.handler != null && blockMonitor.running) {
            blockMonitor.running = false
            blockMonitor.handler!!.removeCallbacks(blockMonitor.sampler)
            synchronized(blockMonitor.stackMap) {
                blockMonitor.lastStack = null
            }
        }
    }
}
