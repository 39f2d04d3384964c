/*
 * Collects per-call timing for OkHttp requests. A record is created when a call is launched, stage
 * hooks stamp header and body send and receive times onto it, and response hooks store the
 * outcome. The end hook then logs a summary, writes an HttpData entry through LogUploader and
 * drops the record. Records are indexed by the call object in one concurrent map and by the
 * original request in a second. Every hook ignores a call with no stored record, so
 * newHttpRequestLaunch must run first for a call to be measured.
 */
package com.lenovo.app.apm.sdk.core.net_monitor.okhttp

import android.util.Log
import apm.AppConfig
import apm.LogUploader
import app.page.ActivityTracker
import com.lenovo.app.apm.sdk.upload.bean.HttpData
import netrecord.NetRequestRecord
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

object OkhttpMonitorManager {

    /**
     * Second index of the same records, keyed by the original request object; entries are added at
     * launch and removed when the call ends.
     */
    private val netRequestStoreByRequest by lazy {
        ConcurrentHashMap<Any, NetRequestRecord>()
    }

    /**
     * Primary index: every hook finds its record by the call object, so any call without an entry
     * here is silently skipped.
     */
    private val netRequestStoreByRealCall by lazy {
        ConcurrentHashMap<Any, NetRequestRecord>()
    }


    /**
     * 网络请求真实调用开始
     */
    fun netHttpRealStart(realCall: Any?, isAsync: Boolean) {
        if (realCall == null) return

        netRequestStoreByRealCall[realCall]?.apply {
            // When a server time is known, the local clock is shifted by serverTime minus
            // configFetchTime; for example local 1000, serverTime 5000 and configFetchTime 900
            // give 5100.
            callStartTime = if (AppConfig.serverTime > 0) {
                System.currentTimeMillis() + AppConfig.serverTime - AppConfig.configFetchTime
            } else {
                System.currentTimeMillis()
            }
        }
    }

    /**
     * 网络请求真实调用结束：输出耗时日志并上报
     */
    fun netHttpRealEnd(realCall: Any?) {
        if (realCall == null) return

        netRequestStoreByRealCall[realCall]?.apply {

            // Uses the same shifted clock as the start stamp, so the total below subtracts two
            // values on one time base.
            callEndTime = if (AppConfig.serverTime > 0) {
                System.currentTimeMillis() + AppConfig.serverTime - AppConfig.configFetchTime
            } else {
                System.currentTimeMillis()
            }

            // The as? casts yield null when the stored object is absent or not an OkHttp type,
            // which leaves url empty and code 0, as for a failed call with no response.
            val req = request as? Request
            val resp = response as? Response

            val url = req?.url?.toString() ?: ""
            val code = resp?.code ?: 0
            // Total duration: for example a start of 5100 and an end of 5350 give 250 ms.
            val time = callEndTime - callStartTime
            if (AppConfig.logEnabled) {
                val sbLog = StringBuilder()
                sbLog.append("OkHttpRequest -->").append("${request.toString()}").append("\r\n")
                // Stage stamps are raw local time rather than the shifted clock, but each stage
                // duration subtracts two stamps from that same clock.
                sbLog.append("Request-Header发送耗时：${requestHeaderEndTime - requestHeaderStartTime}ms").append("\r\n")
                if (success) {
                    sbLog.append("OkHttpResponse <--").append("${response.toString()}").append("\r\n")
                    sbLog.append("Response-Header接收耗时：${responseHeaderEndTime - responseHeaderStartTime}ms").append("\r\n")
                    // The body line is written only when responseBodyEndTime is not -1, the value
                    // this check treats as no body timing.
                    if (responseBodyEndTime != -1L) {
                        sbLog.append("Response-body接收耗时：${responseBodyEndTime - responseBodyStartTime}ms").append("\r\n")
                    }
                } else {
                    sbLog.append("Request-Failed <-- Error= " + "${error?.message}").append("\r\n")
                }
                sbLog.append("总耗时：${time}ms").append("\r\n")
                if (AppConfig.logEnabled) {
                    Log.i("LenovoApmNet", "$sbLog")
                }
            }

            // The page is the activity ActivityTracker reports as current when the call ends, not
            // when it started.
            var d = HttpData().apply {
                this.page = ActivityTracker.instance.currentActivityName
                this.url = url
                this.code = code
                this.responseTime = time
                this.startTime = callStartTime
                this.endTime = callEndTime
            }
            val format1 = LogUploader.DATE_FORMAT;
            LogUploader.Accessor.getInstance().writeLog(d, 3)


            // Removing the record from both maps here is what keeps them from growing; a call that
            // never reaches this hook keeps its entries.
            netRequestStoreByRealCall.remove(realCall)
            request?.apply {
                netRequestStoreByRequest.remove(request)
            }
        }
    }

    /**
     * 请求发送起始：即请求时间起始
     */
    fun httpHeaderSendStart(exchange: Any?) {
        var call: Any? = null
        // Reads the exchange's declared "call" field by reflection so the stamp lands on the
        // record stored at launch; if the field is missing or cannot be read, the error is logged
        // when logging is on and no stamp is set.
        try {
            call = exchange?.let {
                val field = it.javaClass.getDeclaredField("call")
                field.isAccessible = true
                field.get(it)
            }
        } catch (e: Exception) {
            if (AppConfig.logEnabled) Log.e("LenovoApm-E", e.message ?: "")
        }
        if (call != null) {
            netRequestStoreByRealCall[call]?.apply {
                this.requestHeaderStartTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 请求发送结束
     */
    fun httpHeaderSendEnd(exchange: Any?) {
        var call: Any? = null
        // Same reflective lookup of the "call" field as in httpHeaderSendStart, with the same
        // fallback on failure.
        try {
            call = exchange?.let {
                val field = it.javaClass.getDeclaredField("call")
                field.isAccessible = true
                field.get(it)
            }
        } catch (e: Exception) {
            if (AppConfig.logEnabled) Log.e("LenovoApm-E", e.message ?: "")
        }

        if (call != null) {
            netRequestStoreByRealCall[call]?.apply {
                this.requestHeaderEndTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 响应接收起始
     */
    fun httpReadResponseHeaderStart(exchange: Any?) {
        var call: Any? = null
        // Same reflective lookup; the response-header start and end stamps give the receive time
        // that netHttpRealEnd logs.
        try {
            call = exchange?.let {
                val field = it.javaClass.getDeclaredField("call")
                field.isAccessible = true
                field.get(it)
            }
        } catch (e: Exception) {
            if (AppConfig.logEnabled) Log.e("LenovoApm-E", e.message ?: "")
        }

        if (call != null) {
            netRequestStoreByRealCall[call]?.apply {
                this.responseHeaderStartTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 响应接收结束
     */
    fun httpReadResponseHeaderEnd(exchange: Any?, response: Any?) {
        var call: Any? = null
        // Same reflective lookup; the response argument is not read here, only the end stamp is
        // set.
        try {
            call = exchange?.let {
                val field = it.javaClass.getDeclaredField("call")
                field.isAccessible = true
                field.get(it)
            }
        } catch (e: Exception) {
            if (AppConfig.logEnabled) Log.e("LenovoApm-E", e.message ?: "")
        }
        if (call != null) {
            netRequestStoreByRealCall[call]?.apply {
                this.responseHeaderEndTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 响应BODY接收起始
     */
    fun httpReadResponseBodyStart(exchange: Any?, response: Any?) {
        var call: Any? = null
        // Same reflective lookup; this start stamp pairs with the body end stamp for the body line
        // of the log.
        try {
            call = exchange?.let {
                val field = it.javaClass.getDeclaredField("call")
                field.isAccessible = true
                field.get(it)
            }
        } catch (e: Exception) {
            if (AppConfig.logEnabled) Log.e("LenovoApm-E", e.message ?: "")
        }

        if (call != null) {
            netRequestStoreByRealCall[call]?.apply {
                this.responseBodyStartTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 响应BODY接收结束
     */
    fun httpReadResponseBodyEnd(exchange: Any?, response: Any?) {
        var call: Any? = null
        // Same reflective lookup; setting this end stamp is what lets the body line appear in the
        // log.
        try {
            call = exchange?.let {
                val field = it.javaClass.getDeclaredField("call")
                field.isAccessible = true
                field.get(it)
            }
        } catch (e: Exception) {
            if (AppConfig.logEnabled) Log.e("LenovoApm-E", e.message ?: "")
        }

        if (call != null) {
            netRequestStoreByRealCall[call]?.apply {
                this.responseBodyEndTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 记录新建的网络请求
     */
    fun newHttpRequestLaunch(realCall: Any?,
                             okHttpClient: Any?, originalRequest: Any?, forWebSocket: Boolean) {
        if (realCall == null) return
        // Only the first launch of a call creates a record, so a repeated launch keeps the earlier
        // request and any timings already set.
        if (netRequestStoreByRealCall[realCall] == null) {
            val record = NetRequestRecord().apply {
                this.request = originalRequest
                this.realCall = realCall
                this.okHttpClient = okHttpClient
            }

            // A null original request leaves the record reachable only through the call key.
            originalRequest?.apply {
                netRequestStoreByRequest[originalRequest] = record
            }
            netRequestStoreByRealCall[realCall] = record
        }
    }

    /**
     * Response：成功返回
     */
    fun onReceiveSuccessResponse(call: Any?, response: Any?) {
        if (call == null) return
        // Sets only the outcome; netHttpRealEnd picks its log branch from success.
        netRequestStoreByRealCall[call]?.apply {
            this.response = response
            this.success = true
        }
    }

    /**
     * Response：失败返回
     */
    fun onReceiveErrorResponse(call: Any?, e: IOException?) {
        if (call == null) return
        // The stored error's message is what the failure branch of the log prints.
        netRequestStoreByRealCall[call]?.apply {
            this.error = e
            this.success = false
        }
    }
}
