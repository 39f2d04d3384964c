package com.lenovo.club.app.network.sse

import android.util.Log
import com.lenovo.club.app.network.interceptor.HeaderInterceptor
import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.GzipSource
import okio.buffer

/**
 * 以SSE（text/event-stream）方式请求接口，逐条回调服务端推送的data
 */
object SseManger {
    private const val TAG = "SseManger"

    interface RequestListener {
        fun onOpen()

        fun onEvent(data: String)

        fun onFailure(t: Throwable)

        fun onClosed()
    }

    private var mBaseUrl = "https://api.example/"

    /**
     * Headers come from NetworkManager's header params; the stream body is sent unencrypted.
     */
    private val mOkHttpClient = OkHttpClient.Builder()
        .connectTimeout(9000L, TimeUnit.MILLISECONDS)
        .readTimeout(0L, TimeUnit.MILLISECONDS)
        .writeTimeout(9000L, TimeUnit.MILLISECONDS)
        .proxy(Proxy.NO_PROXY)
        .addInterceptor(HeaderInterceptor())
        .build()

    fun injectBaseUrl(url: String) {
        mBaseUrl = "$url/"
    }

    fun post(path: String, body: RequestBody, listener: RequestListener) {
        val request = Request.Builder()
            .url(mBaseUrl + path)
            .header("Accept", "text/event-stream")
            .header("Not-Encrypt", "1")
            .post(body)
            .build()
        mOkHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d(TAG, "onFailure, url=${request.url}, e=$e")
                listener.onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        listener.onFailure(IOException("Request failed, responseCode: ${it.code}"))
                        return
                    }
                    listener.onOpen()
                    try {
                        readEvents(it, listener)
                    } catch (e: IOException) {
                        listener.onFailure(e)
                        return
                    }
                    listener.onClosed()
                }
            }
        })
    }

    /**
     * Lines of one event are joined by "\n"; an empty line ends the event. Comments (":") and the
     * event/id/retry fields are skipped.
     */
    private fun readEvents(response: Response, listener: RequestListener) {
        val body = response.body ?: return
        val source = if ("gzip".equals(response.header("Content-Encoding"), true)) {
            GzipSource(body.source()).buffer()
        } else {
            body.source()
        }
        val data = StringBuilder()
        var hasData = false
        while (true) {
            val line = source.readUtf8Line() ?: break
            when {
                line.isEmpty() -> {
                    if (hasData) {
                        listener.onEvent(data.toString())
                    }
                    data.setLength(0)
                    hasData = false
                }
                line.startsWith("data:") -> {
                    if (hasData) data.append('\n')
                    data.append(line.substring(5).removePrefix(" "))
                    hasData = true
                }
            }
        }
    }
}
