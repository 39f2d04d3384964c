/*
 * Measures how long each main-thread message dispatch takes, using a background thread that
 * refreshes a coarse clock about every 5 ms, and records instrumented method entries and exits
 * made during that dispatch. onDispatchStart resumes the clock and marks the start, i and o open
 * and close MethodInfo entries on a shared list, and onDispatchEnd pauses the clock. If the
 * dispatch ran longer than 300 ms, onDispatchEnd copies the list and builds a NonFluencyData
 * report inside a block launched through SafeApiCall. start must be called first, because every
 * callback returns early below READY, and showDown clears the list and stops the timer.
 */
package com.lenovo.app.apm.sdk.core.block.matrix

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import logging.DispatchPrinter
import app.net.SafeApiCall
import app.page.ActivityTracker
import app.trace.MethodInfo
import apm.AppConfig2
import apm.LogUploader

import com.lenovo.app.apm.sdk.upload.bean.LogLevel
import com.lenovo.app.apm.sdk.upload.bean.MethodExecOverTimeData
import com.lenovo.app.apm.sdk.upload.bean.NonFluencyData

import java.util.ArrayList
import java.util.LinkedList

import kotlinx.coroutines.launch

object AppMethodBeatHelper : DispatchPrinter.DispatchListener {
    // 标识为默认，用于给采样线程启动和结束赋初始值
    private const val STATUS_DEFAULT = -1
    // 标识为初始化完成，当没有发生监控时，一直为这个值
    private const val STATUS_READY = 0
    // 开始采样
    private const val STATUS_DISPATCH_START = 1
    // 标识为销毁，但还未销毁时，置为此值
    private const val STATUS_SHUTDOWN = -2

    /**
     * Sets the clock's resolution, so recorded times move in steps of roughly 5 ms and very short
     * methods can read as 0.
     */
    private const val UPDATE_CYCLE_MS = 5L

    // 计时器是否需要暂停更新当前时间
    @Volatile
    private var isPauseUpdateTime = false

    // 默认为 true
    private val isOnlyCheckMainThread = true

    /**
     * Checks use < and <=, so DEFAULT and SHUTDOWN both count as not ready, READY allows dispatch
     * tracking, and DISPATCH_START also allows i/o recording.
     */
    @Volatile
    private var mStatus = STATUS_DEFAULT

    // 方法栈
    private val sMethodsList = LinkedList<MethodInfo>()
    /**
     * Started when the object is initialised; once the timer task is posted, its endless loop
     * occupies this looper.
     */
    private val sTimeThread: HandlerThread = HandlerThread("AppMethodBeat").apply { start() }
    private val sTimerHandler: Handler = Handler(sTimeThread.looper)

    private var isEnableTimer = false

    /**
     * Written by the timer thread and read on the main thread; it holds uptime minus sDiffTime.
     */
    @Volatile
    private var sCurrentDiffTime = SystemClock.uptimeMillis()
    /**
     * Base point captured at init; every recorded time is relative to it.
     */
    private var sDiffTime = SystemClock.uptimeMillis()
    /**
     * Name of the last method passed to i, used to fold repeated entries.
     */
    private var mCurrentMethodIn: String = ""
    private var dispatchStartTime: Long = SystemClock.uptimeMillis()
    private var dispatchEndTime: Long = SystemClock.uptimeMillis()

    /**
     * Monitor the timer waits on while paused or shut down; onDispatchStart notifies it.
     */
    private val sUpTimeLock = Object()

    // 主线程ID
    private val mMainThreadId = Looper.getMainLooper().thread.id

    /**
     * Wall-clock start of the latest dispatch, copied into the report's startTime.
     */
    var startTime: Long = 0

    // 计时器更新任务
    // 更新当前时间值，记录在 sCurrentDiffTime 变量中；暂停或销毁时在锁上等待唤醒
    private val sUpdateTimerTask = Runnable {
        try {
            while (true) {
                if (isPauseUpdateTime || mStatus <= STATUS_SHUTDOWN) {
                    synchronized(sUpTimeLock) {
                        // Checked again while holding the lock: onDispatchStart clears the pause
                        // flag before notifying under this lock, so the wake-up cannot land
                        // between this check and wait.
                        if (isPauseUpdateTime || mStatus <= STATUS_SHUTDOWN) {
                            sUpTimeLock.wait()
                        }
                    }
                } else {
                    // Example: with sDiffTime 1000 and uptime 6420, this stores 5420.
                    sCurrentDiffTime = SystemClock.uptimeMillis() - sDiffTime
                    SystemClock.sleep(UPDATE_CYCLE_MS) // 这里需要消耗 UPDATE_CYCLE_MS
                }
            }
        } catch (e: Exception) {
            if (AppConfig2.logEnabled) {
                Log.e("Lenovo-Apm", "计时器线程异常退出$e")
            }
        }
    }

    override fun onDispatchStart() {
        // Ignored until start sets READY, and again after showDown.
        if (mStatus < STATUS_READY) {
            return
        }
        startTime = System.currentTimeMillis()
        mStatus = STATUS_DISPATCH_START
        // Posts the timer task only once; later dispatches just unpause it.
        enableTimer()
        isPauseUpdateTime = false // 打开计时器，取消计时器暂停更新标识
        // Set here directly because the timer value has been frozen since the previous dispatch
        // ended.
        sCurrentDiffTime = SystemClock.uptimeMillis() - sDiffTime
        dispatchStartTime = sCurrentDiffTime
        synchronized(sUpTimeLock) {
            sUpTimeLock.notify()  // 唤醒计时器
        }
    }

    override fun onDispatchEnd() {
        if (mStatus < STATUS_READY) {
            return
        }
        // Back to READY rather than DISPATCH_START, so i and o calls between dispatches are
        // dropped.
        mStatus = STATUS_READY // 设置状态为 可以开始记录
        isPauseUpdateTime = true // 关闭计时器，设置计时器暂停更新标识

        // Read from the timer value, so the measured duration can lag real time by about one
        // update cycle.
        dispatchEndTime = sCurrentDiffTime

        // Example: start 1000 and end 1320 give 320, which is over 300, so the stack is collected;
        // exactly 300 does not count.
        if (isBlock()) {
            collectStack()
        }

        // Safe to clear only after collectStack has copied the list, and it leaves each dispatch
        // starting empty.
        sMethodsList.clear()

    }


    private fun enableTimer() {
        if (isEnableTimer) return
        sCurrentDiffTime = SystemClock.uptimeMillis() - sDiffTime
        sTimerHandler.removeCallbacksAndMessages(null)
        sTimerHandler.postDelayed(sUpdateTimerTask, UPDATE_CYCLE_MS)
        isEnableTimer = true
    }


    /**
     * With isOnlyCheckMainThread fixed at true, only calls made on the main looper's thread pass.
     */
    private fun isMainThread(threadId: Long): Boolean {
        var threadParameter = true
        if (isOnlyCheckMainThread) {
            threadParameter = mMainThreadId == threadId
        }
        return threadParameter
    }


    private fun isBlock(): Boolean {
        return dispatchEndTime - dispatchStartTime > BLOCK_TIME
    }

    fun i(method: String) {
        if (mStatus < STATUS_DISPATCH_START) {
            return
        }
        val threadId = Thread.currentThread().id
        if (!isMainThread(threadId)) {
            return
        }
        // If the same method enters again while the newest entry is still open (isEnter false),
        // count and depth go up instead of adding a new entry.
        if (mCurrentMethodIn == method) {
            if (sMethodsList.isNotEmpty()) {
                val last = sMethodsList.last()
                if (!last.isEnter) {
                    // 方法重复执行时，增加 count，并且保存方法执行的深度
                    last.count++
                    last.depth++
                    return
                }
            }
        }
        val timeDiff = sCurrentDiffTime
        val methodInfo = MethodInfo(method)
        methodInfo.timeStepIn = timeDiff
        methodInfo.threadId = threadId
        appendMethod(methodInfo)
        mCurrentMethodIn = method

    }

    /**
     * Scans from the newest entry backwards for the nearest open entry with this name.
     */
    fun o(method: String) {
        if (mStatus < STATUS_DISPATCH_START) {
            return
        }
        val threadId = Thread.currentThread().id
        if (!isMainThread(threadId)) {
            return
        }

        for (i in sMethodsList.lastIndex downTo 0) {
            val info = sMethodsList[i]
            if (info.isEnter) continue
            if (info.name != method) continue
            // Each exit undoes one folded repeat, and the entry is marked closed once depth is at
            // or below 0.
            if (info.depth > 0) {
                info.depth--
            }
            info.isEnter = info.depth <= 0
            // Overwritten on every matching exit, so the duration reflects the latest one.
            info.timeStepOut = sCurrentDiffTime
            val methodExcTime = info.timeStepOut - info.timeStepIn
            // Durations above AppConfig2.queueLimit are logged, with slashes in the name turned
            // into dots.
            if (methodExcTime > AppConfig2.queueLimit) {
                val data = MethodExecOverTimeData().apply {
                    page = ActivityTracker.currentActivityName
                    methodInfo = info.name
                    execDuration = methodExcTime
                }
                val methodExcDesc =
                    "耗时方法：${info.name.replace("/", ".")} 执行耗时：${info.timeStepOut - info.timeStepIn} "

                if(AppConfig2.logEnabled){
                    Log.w("Lenovo-Apm", methodExcDesc)
                }
            }

            // Only the nearest matching open entry is updated per call.
            break
        }

    }

    private fun appendMethod(method: MethodInfo) {
        synchronized(sMethodsList) {
            // 超过 500 条就清空，防止方法插桩导致的内存占用过大
            if (sMethodsList.size >= MAX_STACK_SIZE) {
                sMethodsList.clear()
            }
            sMethodsList.add(method)
        }
    }

    private fun collectStack() {
        // No report is made while ActivityTracker says the app is in the background.
        if (!ActivityTracker.isForeground()) {
            if(AppConfig2.logEnabled){
            Log.w("Lenovo-Apm", "检测到卡顿，app在后台不符合监控条件")
            }
            return
        }

        // Copied before launching because onDispatchEnd clears sMethodsList right after this
        // returns.
        val methods = ArrayList<MethodInfo>()
        methods.addAll(sMethodsList)
        val sumDiffTime = dispatchEndTime - dispatchStartTime
        // Captured on the calling thread, before the launched block runs.
        val threadName = Thread.currentThread().name
        SafeApiCall.launch {
        if(AppConfig2.logEnabled){
            Log.w("Lenovo-Apm", "<<<<<<<检测到卡顿<<<<<<<\r\n卡顿时长$sumDiffTime ms --堆栈如下：")
        }
            // 前 MAX_SEQUENCE_OUT_NUM 条无论耗时都输出，之后只输出有耗时的方法
            var lastCount = MAX_SEQUENCE_OUT_NUM
            // Walks from newest to oldest. With 20 entries, indices 19 to 5 are always emitted,
            // while 4 to 0 are emitted only if timeStepOut minus timeStepIn is above 0.
            var lastLen = methods.lastIndex
            var charCount = 1
            var lastThreadId = -1L
            val traceList = ArrayList<NonFluencyData.BlockTrace>()
            val log = StringBuilder("Thread-$threadName NonFluency-info:\r\n")
            while (lastLen > -1) {
                val methodInfo = methods[lastLen]
                val threadId = methodInfo.threadId
                val charSequence = StringBuilder()

                if (lastThreadId != threadId) {
                    lastThreadId = threadId
                }
                charSequence.apply {
                    append(methodInfo.name.replace("/","."))
                    append(" ")
                    append(methodInfo.count)
                    append(" ")
                    append(methodInfo.timeStepOut - methodInfo.timeStepIn)
                }

                if (lastCount > 0 || methodInfo.timeStepOut - methodInfo.timeStepIn > 0) {
                    if(AppConfig2.logEnabled){
                        Log.w("Lenovo-Apm", charSequence.toString())
                    }
                    log.append("\tat ${methodInfo.name.replace("/",".")}").append("\r\n")

                    traceList.add(NonFluencyData.BlockTrace().apply {
                        m = methodInfo.name.replace("/",".")
                        // A 1-based rank among emitted entries, since charCount grows only when an
                        // entry is emitted.
                        r = charCount
                        t = methodInfo.timeStepOut - methodInfo.timeStepIn
                        execCount = methodInfo.count
                    })
                    charCount++
                }
                lastCount--
                lastLen--
            }
            val currentTimeMillis = System.currentTimeMillis()
           var data = NonFluencyData().apply {
                startTime = this@AppMethodBeatHelper.startTime
                endTime = currentTimeMillis
                duration = sumDiffTime
                level = LogLevel.e
                page = ActivityTracker.currentActivityName
                traceProfiler = traceList
                stackTrace = log.toString()
                // The newest recorded method's name, or the page name when nothing was recorded.
                message =
                    if (methods.isNotEmpty()) methods.last().name.replace("/",".") else ActivityTracker.currentActivityName
                type = 1
                this.threadName = threadName
            }

            LogUploader.getInstance().writeLog(data, 5)
            if(AppConfig2.logEnabled){
                Log.w("Lenovo-Apm", ">>>>>>>检测到卡顿>>>>>>>")
            }

        }


    }


    /**
     * Removes only pending posts; resetting the flag lets the next enableTimer post again.
     */
    private fun disableTimer() {
        sTimerHandler.removeCallbacksAndMessages(null)
        isEnableTimer = false
    }


    override fun start() {
        mStatus = STATUS_READY
    }

    override fun showDown() {
        // The timer loop sees SHUTDOWN at its next check and waits on the lock.
        mStatus = STATUS_SHUTDOWN
        sMethodsList.clear()
        disableTimer()
    }

    override fun isValid(): Boolean {
        // True after start and until showDown.
        return mStatus >= STATUS_READY
    }

    fun getStackTrace(): String {
        return ""
    }

    /**
     * Threshold in ms on the uptime-based clock, compared strictly.
     */
    private const val BLOCK_TIME = 300

    private const val MAX_STACK_SIZE = 500

    private const val MAX_SEQUENCE_OUT_NUM = 15

}
