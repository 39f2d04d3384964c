/*
 * Adds the shared header params from NetworkManager to each request. Unless a request carries
 * Not-Encrypt: 1, it also adds the use-encrypt, time and sessionid headers that CodecInterceptor
 * reads, so that interceptor must run later in the chain. Response headers are handed back to
 * NetworkManager.
 */
package com.lenovo.club.app.network.interceptor

import com.lenovo.club.app.network.NetworkManager
import com.lenovo.club.app.network.config.HeaderParamsName
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headerBuilder = request.headers.newBuilder()
        //添加header
        val headerParams = NetworkManager.headerParams
        val headerParamsValue = headerParams?.headerMap ?: emptyMap()
        headerParamsValue.entries.forEach {
            // add appends, so a name already present on the request ends up with two values.
            headerBuilder.add(it.key, it.value)
        }
        if (request.headers.get("Not-Encrypt") != "1") {
            headerBuilder.add(CodecInterceptor.HEADER_USE_ENCRYPT, CodecInterceptor.VALUE_ENABLE_ENCRYPT)
            headerBuilder.add(CodecInterceptor.HEADER_TIME, System.currentTimeMillis().toString())
            // The session value is preferred, then the token, then an empty string.
            headerBuilder.add(CodecInterceptor.HEADER_SESSION_ID, headerParamsValue[HeaderParamsName.SESSION.key] ?: headerParamsValue[HeaderParamsName.TOKEN.key] ?: "")
        }
        val newRequest = request.newBuilder()
            .headers(headerBuilder.build())
            .removeHeader("Not-Encrypt")
            .build()
        // Headers iterate as name/value pairs, so toMap keeps the last value of any repeated name.
        return  chain.proceed(newRequest).also {
            //处理服务返回头部
            NetworkManager.notifyParseHeader(it.headers.toMap())
        }
    }
}
