/*
 * Turns throwables into upload records. Caught ones become ExceptionData, written through writeLog
 * with code 1 only when AppConfig.enabled is set. Uncaught ones become OomData (code 8) or
 * CrashData (code 4), written through the suspending writeAndWait, so the caller must run in a
 * coroutine. Both paths build the same stack text and tag the record with ActivityTracker's
 * current activity name.
 */
package com.lenovo.app.apm.sdk.core.crash

import android.util.Log
import apm.AppConfig
import apm.LogPrinter
import apm.LogUploader
import com.lenovo.app.apm.sdk.upload.bean.CrashData
import com.lenovo.app.apm.sdk.upload.bean.ExceptionData
import com.lenovo.app.apm.sdk.upload.bean.LogLevel
import com.lenovo.app.apm.sdk.upload.bean.OomData
import app.page.ActivityTracker

/**
 * 接受到app抛出的异常，进行解析、类型处理
 */
object ApmExceptionCollector {

    private const val TAG = "Vendor-Apm"

    /**
     * Null and non-Throwable arguments return silently, so any object can be passed in without a
     * cast.
     */
    fun onReceiveCatchException(ori: Any?) {
        if (ori == null) return
        if (ori !is Throwable) return
        LogPrinter.logDebug("采集到异常日志-e=$ori ")
        val writer = LogUploader.getInstance()
        // The enabled check comes after the debug print, so a disabled config still logs the line
        // but uploads nothing.
        if (!AppConfig.enabled) {
            return
        }
        val data = ExceptionData()
        val stackBd = StringBuilder()
        stackBd.append(ori.toString()).append("\r\n")
        val eof = ori.stackTrace
        // Each frame adds one tab-indented line; a throwable with two frames gives three
        // CRLF-ended lines: its toString, then "\tat frame1" and "\tat frame2".
        for (el in eof) {
            stackBd.append("\tat $el").append("\r\n")
        }
        data.stackTrace = stackBd.toString()
        data.message = ori.message ?: ""
        data.page = ActivityTracker.instance.currentActivityName
        data.message = ori.toString()
        data.level = LogLevel.e
        writer.writeLog(data, 1)
    }


    /**
     * The stack text is built the same way as in the caught path, and the thread name goes into
     * the record.
     */
    suspend fun onReceiveUnCatchException(t: Thread, e: Throwable) {
        var writer: LogUploader
        val stackBd = StringBuilder()
        stackBd.append(e.toString()).append("\r\n")
        val eof = e.stackTrace
        for (el in eof) {
            stackBd.append("\tat $el").append("\r\n")
        }
        // OutOfMemoryError is checked first because it is also an Error; testing Error first would
        // file it as CrashData with code 4.
        val isOOM = e is OutOfMemoryError
        if (isOOM) {
            writer = LogUploader.getInstance()
            val cd = OomData()
            cd.page = ActivityTracker.instance.currentActivityName
            cd.stackTrace = stackBd.toString()
            cd.level = LogLevel.e
            cd.message = e.message ?: ""
            cd.threadName = t.name
            cd.type = 1
            writer.writeAndWait(cd, 8)
        } else if (e is Error) {
            writer = LogUploader.getInstance()
            val cd = CrashData()
            cd.page = ActivityTracker.instance.currentActivityName
            cd.stackTrace = stackBd.toString()
            cd.level = LogLevel.e
            cd.message = e.message ?: ""
            cd.threadName = t.name
            cd.type = 1
            writer.writeAndWait(cd, 4)
        } else if (e is Exception) {
            writer = LogUploader.getInstance()
            val cd = CrashData()
            cd.page = ActivityTracker.instance.currentActivityName
            cd.stackTrace = stackBd.toString()
            cd.level = LogLevel.e
            cd.message = e.message ?: ""
            cd.threadName = t.name
            cd.type = 1
            writer.writeAndWait(cd, 4)
        } else {
            val errorlog = "unknown throwable，e=$e"
            if (AppConfig.logEnabled)
                Log.e(TAG, errorlog)
        }
        // Runs after every branch, the unknown one included, when logging is on.
        if (AppConfig.logEnabled)
            Log.e(TAG, "process exception finish")
    }

}
