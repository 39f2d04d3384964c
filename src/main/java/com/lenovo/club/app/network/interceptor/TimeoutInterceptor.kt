/*
 * Lets one request override the connect, read and write timeouts with a Special-Timeout header in
 * milliseconds; requests without the header keep the chain's timeouts.
 */
package com.lenovo.club.app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val specialTimeout = getSpecialTimeout(request)
        if (specialTimeout != null) {
            // All three timeouts take the same value, only for this call; for example, "5000"
            // gives five seconds each.
            return chain.withReadTimeout(specialTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(specialTimeout, TimeUnit.MILLISECONDS)
                .withConnectTimeout(specialTimeout, TimeUnit.MILLISECONDS)
                .proceed(request)
        }
        return chain.proceed(request)
    }

    private fun getSpecialTimeout(request: Request): Int? {
        val specialTimeoutMillis = request.headers["Special-Timeout"]
        // A missing header gives null, and a non-numeric value makes toInt throw a
        // NumberFormatException out of intercept.
        return specialTimeoutMillis?.toInt()
    }

}
