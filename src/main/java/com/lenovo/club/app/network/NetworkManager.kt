/*
 * Builds one shared OkHttp client and Retrofit instance and hands out Retrofit service proxies
 * through create. Progress events from the network-level ProgressInterceptor fan out to every
 * registered progress lambda. Parsed response headers reach a single injected listener through
 * notifyParseHeader. Calling injectBaseUrl replaces the Retrofit instance, so only services
 * created afterwards use the new base URL.
 */
package com.lenovo.club.app.network

import android.util.Log
import com.lenovo.club.app.network.config.HttpConfig
import com.lenovo.club.app.network.config.HttpHeaderParams
import com.lenovo.club.app.network.converter.NetworkConverterFactory
import com.lenovo.club.app.network.interceptor.CodecInterceptor
import com.lenovo.club.app.network.interceptor.DomainInterceptor
import com.lenovo.club.app.network.interceptor.ExceptionInterceptor
import com.lenovo.club.app.network.interceptor.HeaderInterceptor
import com.lenovo.club.app.network.interceptor.LogInterceptor
import com.lenovo.club.app.network.interceptor.ProgressInterceptor
import com.lenovo.club.app.network.interceptor.TimeoutInterceptor
import com.lenovo.club.app.network.progress.ProgressListener
import java.net.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object NetworkManager {
    private const val TAG = "NetworkManager"

    var headerParams: HttpHeaderParams? = null
    /**
     * CopyOnWriteArrayList lets callers register or unregister while update iterates on a network
     * thread; each forEach walks a snapshot, so a block removed mid-iteration may still get that
     * one event.
     */
    private val mProgressListenerBlocks = CopyOnWriteArrayList<((bytesRead: Long, contentLen: Long, done: Boolean) -> Unit)>()
    private val mProgressListener = object : ProgressListener {
        override fun update(bytesRead: Long, contentLen: Long, done: Boolean) {
            Log.d(TAG, "update, bytesRead=$bytesRead, contentLen=$contentLen, done=$done, blocks.size=${mProgressListenerBlocks.size}")
            mProgressListenerBlocks.forEach { it.invoke(bytesRead, contentLen, done) }
        }
    }
    @JvmStatic
    fun registerProgressListener(block: ((bytesRead: Long, contentLen: Long, done: Boolean) -> Unit)) {
        Log.d(TAG, "registerProgressListener, block=$block")
        mProgressListenerBlocks.add(block)
    }
    @JvmStatic
    fun unregisterProgressListener(block: ((bytesRead: Long, contentLen: Long, done: Boolean) -> Unit)) {
        Log.d(TAG, "unregisterProgressListener, block=$block")
        // Removal matches by equality, so pass the same lambda instance that was registered; a
        // freshly written lambda with the same body is not removed.
        mProgressListenerBlocks.remove(block)
    }

    private var mHeaderListener: ((headers: Map<String, String>) -> Unit)? = null
    @JvmStatic
    fun injectHttpHeaderListener(block: ((headers: Map<String, String>) -> Unit)) {
        // Only one header listener is held, and a later call replaces the earlier one.
        mHeaderListener = block
    }

    /**
     * The hostname verifier rejects any host outside HttpConfig.NEED_VERIFY_HOST, even one whose
     * certificate would pass the default check. Application interceptors run in the order added,
     * so the domain rewrite happens before headers, logging and codec. ProgressInterceptor is a
     * network interceptor, so it sees the bytes actually sent or received.
     */
    private val mOkHttpClient = OkHttpClient.Builder()
        //设置连接建立的超时时间
        .connectTimeout(9000L, TimeUnit.MILLISECONDS)
        //设置读取数据的超时时间
        .readTimeout(9000L, TimeUnit.MILLISECONDS)
        //设置向服务端写数据的超时时间
        .writeTimeout(9000L, TimeUnit.MILLISECONDS)
        //设置代理
        .proxy(Proxy.NO_PROXY)
        //设置请求调度器
        .dispatcher(Dispatcher().apply { maxRequestsPerHost = 10 })
        .hostnameVerifier{ hostname: String, session ->
            hostname in HttpConfig.NEED_VERIFY_HOST &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
        //用于拦截并修改Request
        .addInterceptor(DomainInterceptor())
        //用于捕获请求中发生的异常并进行处理
        .addInterceptor(ExceptionInterceptor())
        //用于对网络请求超时进行统一处理
        .addInterceptor(TimeoutInterceptor())
        //用于通过Http协议给所有请求统一添加header（headerParams）
        .addInterceptor(HeaderInterceptor())
        //用于对网络请求以及应答信息的输出
        .addInterceptor(LogInterceptor())
        //用于对网络请求的加密过程进行统一拦截处理
        .addInterceptor(CodecInterceptor())
        //用于对网络请求的进度进行监听
        .addNetworkInterceptor(ProgressInterceptor(mProgressListener))
        .build()

    /**
     * Kept as var so that injectBaseUrl can swap it.
     */
    private var mRetrofit = Retrofit.Builder()
        .client(mOkHttpClient)
        .baseUrl("https://api.example/")
        .addConverterFactory(NetworkConverterFactory.create())
        .build()

    fun <T> create(serviceClass: Class<T>): T {
        return mRetrofit.create(serviceClass)
    }

    fun injectBaseUrl(url: String) {
        mRetrofit = mRetrofit.newBuilder().baseUrl("$url/").build()
    }

    internal fun notifyParseHeader(headers: Map<String, String>) {
        // Does nothing when no header listener has been injected.
        mHeaderListener?.invoke(headers)
    }
}
