/*
 * Redirects requests to fixed hosts by path. A path containing one of the shop or touch prefixes
 * goes to HOST, a path containing the risk-ctrl prefix goes to TRACK_HOST, and all others pass
 * through; only the host changes, while scheme, port, path and query are kept.
 */
package com.lenovo.club.app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Description: 修改请求域名拦截器
 **/
class DomainInterceptor : Interceptor  {

    companion object{
        private var HOST = "mapi.vendor.example"
        private var TRACK_HOST = "track.vendor.example"
        private var UAT_HOST = "mapi.vendor-uat.example"
        private val PATH_PRE = listOf(
            "/mapi/shop/v3",
            "/mapi/touch/v3",
        )
        private val PATH_TRACK_PRE = listOf(
            "/risk-ctrl/api",
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // encodedPath keeps its percent escapes, so the prefixes are matched against the raw path
        // text.
        val path = request.url.encodedPath
        return when {
            // The HOST check runs first, so a path matching both lists goes to HOST.
            needReplaceHost(path) -> {
                val newRequest = request.newBuilder()
                    .url(request.url.newBuilder().host(HOST).build())
                    .build()
                chain.proceed(newRequest)
            }
            needReplaceTrackHost(path) -> {
                val newRequest = request.newBuilder()
                    .url(request.url.newBuilder().host(TRACK_HOST).build())
                    .build()
                chain.proceed(newRequest)
            }
            else -> {
                chain.proceed(request)
            }
        }
    }

    private fun needReplaceHost(path:String):Boolean {
        // This uses contains rather than startsWith, so e.g. /x/mapi/shop/v3/y also matches.
        return PATH_PRE.any { pre ->
            path.contains(pre)
        }
    }

    private fun needReplaceTrackHost(path:String):Boolean {
        return PATH_TRACK_PRE.any { pre ->
            path.contains(pre)
        }
    }

}
