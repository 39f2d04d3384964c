/*
 * Times Apache HttpClient requests through a chain of hook methods and, when a call ends, logs a
 * per-phase breakdown and hands an HttpData record to the uploader. callStart creates a
 * MetricsRecord and stores it twice: under the string form of the context object and under the
 * request object itself. Most later hooks find the record by that context string. The
 * request-header and request-entity hooks find it by the unwrapped request. The response-header
 * and response-entity hooks scan for the record whose logger is the connection captured in
 * hreResponseReceiveStart. callEnd reads all the timestamps, reports, clears references and
 * removes the record from both maps, so it has to come last.
 */
package com.lenovo.app.apm.sdk.core.net_monitor.httpclient

import android.util.Log
import app.page.ActivityTracker
import app.reflect.MetricsRecord
import app.reflect.WrapperUtils2
import apm.AppConfig2
import apm.LogUploader
import com.lenovo.app.apm.sdk.upload.bean.HttpData
import java.util.concurrent.ConcurrentHashMap

object NetMonitorManager {
    /**
     * Primary index of in-flight requests, keyed by the context's string form; the concurrent map
     * lets hooks on different threads look up, add and remove records without an outer lock.
     */
    private val netRequestStoreByString:ConcurrentHashMap<String, MetricsRecord> by lazy { ConcurrentHashMap() }
    /**
     * Second index over the same records, keyed by the request object, so hooks that only see the
     * request (after WrapperUtils2.unwrap) can reach the record; lookups rely on the request's
     * equals and hashCode.
     */
    private val netRequestStoreByOri: ConcurrentHashMap<Any, MetricsRecord> by lazy { ConcurrentHashMap() }

    public fun ahcExecuteStart(ahcObj: Any?, httpNetRequest: Any?, param: Any?, ctx: Any?) {
    }

    public fun ahcExecuteEnd() {
    }

    // Apache方法调用开始
    public fun callStart(drdObj: Any?, param: Any?, request: Any?, context: Any?) {
        // Without a context nothing is stored, so the request goes untracked.
        if (context == null)
            return
        val key = context.toString()
        val data = netRequestStoreByString.get(key)
        // Only the first callStart for a key creates a record; a repeat while the record is still
        // stored is ignored, so the original startTime is kept.
        if (data == null) {
            val metricsRecord = MetricsRecord()
            metricsRecord.viewHolder = drdObj
            // The fields are written under the record's lock, the same lock callEnd and the
            // connect and send hooks take, before the record is published in either map.
            synchronized(metricsRecord) {
                metricsRecord.extraData = param
                metricsRecord.extraInfo = request
                metricsRecord.contextRef = context
                metricsRecord.startTime = System.currentTimeMillis()
            }
            netRequestStoreByString.put(key, metricsRecord)
            // With a null request the record is reachable only through the context key, so the
            // request-side send hooks cannot stamp it.
            if (request != null) {
                netRequestStoreByOri.put(request, metricsRecord)
            }
        }
    }

    // Apache方法调用结束
    public fun callEnd(param: Any?, request: Any?, context: Any?) {
        val key = context.toString()
        val data = netRequestStoreByString.get(key)
        // If no record exists for this context nothing is logged or uploaded, but the request
        // entry is still removed below.
        if (data != null) {
            synchronized(data) {
                data.endTime = System.currentTimeMillis()
                val drdInfo1 = data.extraInfo
                if (drdInfo1 != null) {
                    try {
                        // The request line is read reflectively: its toString becomes pageId and
                        // its private uri field becomes label, the URL that is uploaded later. A
                        // missing method or field jumps to the catch, which only logs and leaves
                        // any fields already set.
                        val m = drdInfo1.javaClass.getMethod("getRequestLine")
                        val requestLineObj = m.invoke(drdInfo1)
                        if (requestLineObj != null) {
                            data.pageId = requestLineObj.toString()
                            val requestLineCls = requestLineObj.javaClass
                            val uriField = requestLineCls.getDeclaredField("uri")
                            uriField.isAccessible = true
                            data.label = uriField.get(requestLineObj) as? String
                            val methodField = requestLineCls.getDeclaredField("method")
                            methodField.isAccessible = true
                            @Suppress("UNUSED_VARIABLE")
                            val method = methodField.get(requestLineObj) as? String
                        }
                    } catch (e: Exception) {
                        // The inner try guards the logging call itself; a failure there is logged
                        // under a second tag.
                        try {
                            val msg = e.message ?: ""
                            if (AppConfig2.isLogEnabled)
                                Log.e("Lenovo-Apm", msg)
                        } catch (e1: Exception) {
                            val msg = e1.message ?: ""
                            if (AppConfig2.isLogEnabled)
                                Log.e("LenovoApm-E", msg)
                        }
                    }
                }
                // hostObject is the response saved by netResponseRecord; its status line text and
                // status code fill statusLine and errorCode. A code that is not an Int makes the
                // cast throw, the catch absorbs it, and errorCode keeps its previous value.
                val hostObject = data.hostObject
                if (hostObject != null) {
                    try {
                        val m = hostObject.javaClass.getMethod("getStatusLine")
                        val statusObj = m.invoke(hostObject)
                        if (statusObj != null) {
                            val statusCls = statusObj.javaClass
                            data.statusLine = statusObj.toString()
                            val getCodeM = statusCls.getMethod("getStatusCode")
                            data.errorCode = getCodeM.invoke(statusObj) as Int
                        }

                    } catch (e: Exception) {
                        val msg = e.message ?: ""

                        if (AppConfig2.isLogEnabled) {
                            Log.e("Lenovo-Apm", msg)
                        }
                    }
                }
                // duration spans callStart to callEnd, e.g. startTime 1000 and endTime 1350 give
                // 350 ms; netDuration spans hreResponseReceiveStart to hreResponseReceiveEnd.
                val duration = data.endTime - data.startTime
                val netDuration = data.requestEnd - data.requestStart
                if (AppConfig2.isLogEnabled) {
                    val sb = StringBuilder()
                    sb.append("HttpClientRequest-> ${data.pageId} \r\n")
                    // Each figure is the difference of a pair of stamps set by a pair of hooks;
                    // connect time comes from connectStart and connectEnd.
                    sb.append("Http连接耗时：${data.loadEnd - data.loadStart}ms\r\n")
                    var ext: String?
                    if (data.firstPaint != -1L) {
                        // Header send time runs from netSendRequestHeaderStart (domReady) to
                        // netSendRequestHeaderEnd (resumeTime).
                        sb.append("Http-Header传输耗时：${data.resumeTime - data.domReady}ms\r\n")
                        val entity = (data.stopTime - data.pauseTime)
                        // A negative entity send time, which arises when stopTime is older than
                        // pauseTime, is left out of the report.
                        if (entity >= 0) {
                            sb.append("Http-Entity传输耗时：${data.stopTime - data.pauseTime}ms\r\n")
                        }
                        sb.append("Http请求尝试次数：${data.retryCount}\r\n")
                        sb.append("---------------------------------\r\n")
                        sb.append("HttpResponse->：${data.statusLine}\r\n")
                        sb.append("Http响应内容接收耗时：${netDuration}ms\r\n")
                        // Response header and entity receive times come from the
                        // receiveResponseHeader and receiveResponseEntity hook pairs.
                        sb.append("响应头传输耗时：${data.responseEnd - data.responseStart}ms\r\n")
                        ext = "响应实体传输耗时：${data.renderEnd - data.renderStart}ms\r\n"
                    } else {
                        ext = "Http请求失败，连接超时！！！\r\n"
                    }

                    sb.append(ext)
                    sb.append("*总耗时：${duration}ms")
                    val showLog = sb.toString()
                    if (AppConfig2.isLogEnabled)
                        Log.i("LenovoApmNet", showLog)
                }

                // The upload record is built whether or not logging is enabled.
                val http = HttpData()
                // The page is the activity that is current when the call ends, not when it
                // started.
                http.page = ActivityTracker.instance.currentActivityName
                http.url = data.label ?: ""
                http.code = data.errorCode
                http.responseTime = duration
                http.startTime = data.startTime
                http.endTime = data.endTime
                http.retryCount = data.retryCount
                LogUploader.Accessor.getInstance().writeLog(http, 3)

                // References to the request, response, connection and owning object are dropped,
                // so the record does not keep them alive if anything still holds it.
                data.extraInfo = null
                data.hostObject = null
                data.viewHolder = null
                data.logger = null
            }
            netRequestStoreByString.remove(key)
        }
        // The request entry is removed even when no record was found for the context.
        if (request != null) {
            netRequestStoreByOri.remove(request)
        }
    }

    // Apache连接开始
    public fun connectStart(request: Any?, context: Any?) {
        val key = context.toString()
        val data = netRequestStoreByString.get(key)
        if (data != null) {
            synchronized(data) {
                data.loadStart = System.currentTimeMillis()
            }
        }
    }

    // Apache连接结束
    public fun connectEnd(request: Any?, context: Any?) {
        val key = context.toString()
        val data = netRequestStoreByString.get(key)
        if (data != null) {
            synchronized(data) {
                data.loadEnd = System.currentTimeMillis()
            }
        }
    }

    // 发送Http请求开始
    public fun sendHttpStart(request: Any?, context: Any?) {
        val key = context.toString()
        val data = netRequestStoreByString.get(key)
        if (data != null) {
            synchronized(data) {
                data.firstPaint = System.currentTimeMillis()
            }
        }
    }

    // 发送Http请求成功
    @Throws(IllegalAccessException::class)
    public fun sendHttpEnd(request: Any?, context: Any?) {
        val key = context.toString()
        val data = netRequestStoreByString.get(key)
        if (data != null) {
            synchronized(data) {
                System.currentTimeMillis()
                val drdObj = data.viewHolder
                if (drdObj != null) {
                    try {
                        // retryCount is read from the private execCount field of the object that
                        // callStart stored as viewHolder. Only a missing field is caught; an
                        // inaccessible field or a value that is not an Int propagates to the
                        // caller.
                        val filedName = drdObj.javaClass.getDeclaredField("execCount")
                        filedName.isAccessible = true
                        data.retryCount = filedName.get(drdObj) as Int
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    public fun hreResponseReceiveStart(drdObj: Any?, ctx: Any?, context: Any?) {
        val key = context.toString()
        val data = netRequestStoreByString.get(key)
        if (data != null) {
            // Unlike the connect and send hooks, this one writes without taking the record's lock.
            data.requestStart = System.currentTimeMillis()
            if (ctx != null) {
                // Reads the connection wrapped by the client connection adapter
                var wrapped: Any?
                try {
                    // The adapter class is looked up once and cached in WrapperUtils2; if the
                    // lookup fails it stays null and is tried again on the next call.
                    if (WrapperUtils2.connAdapterClass == null) {
                        WrapperUtils2.connAdapterClass = Class.forName("com.apache.http.impl.conn.AbstractClientConnAdapter")
                    }
                    val adapterCls = WrapperUtils2.connAdapterClass
                    if (adapterCls != null) {
                        val wrappedField = adapterCls.getDeclaredField("wrappedConnection")
                        wrappedField.isAccessible = true
                        wrapped = wrappedField.get(ctx)
                    } else {
                        wrapped = null
                    }
                } catch (e: Exception) {
                    val msg = e.message ?: ""
                    if (AppConfig2.isLogEnabled) {
                        Log.e("Lenovo-Apm", msg)
                    }
                    wrapped = null
                }
                // The wrapped connection becomes the record's logger, the identity that the
                // receiveResponseHeader and receiveResponseEntity hooks match on. A failed read
                // stores null, so those hooks then find nothing for this request.
                data.logger = wrapped
            }
            // netInfo is set even when ctx is null.
            data.netInfo = ctx
        }
    }

    public fun hreResponseReceiveEnd(context: Any?) {
        val key = context.toString()
        val data = netRequestStoreByString.get(key)
        if (data != null) {
            data.requestEnd = System.currentTimeMillis()
        }
    }

    public fun receiveResponseHeaderStart(drdObj: Any?) {
        if (drdObj != null) {
            // The record is found by a linear scan for the one whose logger is this exact object
            // (reference equality). filterValues copies the matches into a new map and only the
            // first is stamped, so if two records share a connection, map iteration order decides
            // which one is stamped.
            val matched = netRequestStoreByString.filterValues {
                return@filterValues (it.logger === drdObj)
            }

            val iterator = matched.entries.iterator()
            if (iterator.hasNext()) {
                val data = iterator.next().value
                if (data != null) {
                    data.responseStart = System.currentTimeMillis()
                }
            }
        }
    }

    public fun receiveResponseHeaderEnd(drdObj: Any?) {
        if (drdObj != null) {
            // Same identity lookup as receiveResponseHeaderStart; this stamp closes the header
            // receive time that callEnd reports.
            val matched = netRequestStoreByString.filterValues {
                return@filterValues (it.logger === drdObj)
            }

            val iterator = matched.entries.iterator()
            if (iterator.hasNext()) {
                val data = iterator.next().value
                if (data != null) {
                    data.responseEnd = System.currentTimeMillis()
                }
            }
        }
    }

    public fun receiveResponseEntityStart(obj: Any?) {
        if (obj != null) {
            // Same identity lookup; this stamp opens the entity receive time.
            val matched = netRequestStoreByString.filterValues {
                return@filterValues (it.logger === obj)
            }

            val iterator = matched.entries.iterator()
            if (iterator.hasNext()) {
                val data = iterator.next().value
                if (data != null) {
                    data.renderStart = System.currentTimeMillis()
                }
            }
        }
    }

    public fun receiveResponseEntityEnd(obj: Any?) {
        if (obj != null) {
            // Same identity lookup; this stamp closes the entity receive time.
            val matched = netRequestStoreByString.filterValues {
                return@filterValues (it.logger === obj)
            }

            val it = matched.entries.iterator()
            if (it.hasNext()) {
                val data = it.next().value
                if (data != null) {
                    data.renderEnd = System.currentTimeMillis()
                }
            }
        }
    }

    public fun netResponseRecord(routedRequest: Any?, response: Any?, context: Any?) {
        val key = context.toString()
        val data = netRequestStoreByString.get(key)
        if (data != null) {
            // callEnd reads the status line and code from this response; a later call for the same
            // context replaces it.
            data.hostObject = response
        }
    }

    public fun netSendRequestHeaderStart(param: Any?) {
        if (param != null) {
            // The record is found through the unwrapped object, which has to equal the request
            // that callStart stored; the wrapper itself is kept in pageInfo.
            val _param = WrapperUtils2.unwrap(param)
            if (_param != null) {
                val data = netRequestStoreByOri.get(_param)
                if (data != null) {
                    data.pageInfo = param
                    data.domReady = System.currentTimeMillis()
                }
            }
        }
    }

    public fun netSendRequestHeaderEnd(param: Any?) {
        if (param != null) {
            val _param = WrapperUtils2.unwrap(param)
            if (_param != null) {
                val data = netRequestStoreByOri.get(_param)
                if (data != null) {
                    // Header end also overwrites pageInfo with the wrapper seen here.
                    data.pageInfo = param
                    data.resumeTime = System.currentTimeMillis()
                }
            }
        }
    }

    public fun netSendRequestEntityStart(param: Any?) {
        if (param != null) {
            val _param = WrapperUtils2.unwrap(param)
            if (_param != null) {
                val data = netRequestStoreByOri.get(_param)
                if (data != null) {
                    // Together with stopTime from netSendRequestEntityEnd, this gives the entity
                    // send time that callEnd reports.
                    data.pauseTime = System.currentTimeMillis()
                }
            }
        }
    }

    public fun netSendRequestEntityEnd(param: Any?) {
        if (param != null) {
            val _param = WrapperUtils2.unwrap(param)
            if (_param != null) {
                val data = netRequestStoreByOri.get(_param)
                if (data != null) {
                    data.stopTime = System.currentTimeMillis()
                }
            }
        }
    }
}
