/*
 * Adds progress reporting to requests that carry the header Need-Progress with value 1, and passes
 * all other requests through unchanged. For GET, the request proceeds first, and the response body
 * is then wrapped in DownloadProgressResponseBody. For POST, the request body is wrapped in
 * UploadProgressRequestBody before the request proceeds. Every wrapper gets the same listener, and
 * other methods are not changed. The header stays on the request, so it is sent with the call.
 */
package com.lenovo.club.app.network.interceptor

import android.util.Log
import com.lenovo.club.app.network.progress.DownloadProgressResponseBody
import com.lenovo.club.app.network.progress.ProgressListener
import com.lenovo.club.app.network.progress.UploadProgressRequestBody
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 监听上传和下载进度, 注意加 "Need-Progress: 1" 头
 */
class ProgressInterceptor(private val mProgressListener: ProgressListener) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the exact value "1" matches, and a missing header gives null, which fails the
        // check.
        if (request.headers["Need-Progress"]=="1"){
            val resp: Response
            when (request.method) {
                "GET" -> {
                    Log.d(TAG, "intercept, get ${request.url}")
                    val orgResp= chain.proceed(request)
                    // The body is wrapped after the response arrives, so progress follows the
                    // caller's reads of the body; a null body stays null.
                    resp=orgResp.newBuilder()
                        .body(orgResp.body?.let { DownloadProgressResponseBody(it, mProgressListener) })
                        .build()
                }
                "POST" -> {
                    Log.d(TAG, "intercept, post ${request.url}")
                    // The same method is kept so that only the body changes; a null body stays
                    // null.
                    val req = request.newBuilder().method(request.method, request.body?.let {
                        UploadProgressRequestBody(
                            it,
                            mProgressListener
                        )
                    }).build()
                    resp= chain.proceed(req)
                }
                else -> resp= chain.proceed(request)
            }
            return resp
        }else{
            return chain.proceed(request)
        }
    }

    companion object{
        const val TAG = "Network.ProgressInterceptor"
    }
}
