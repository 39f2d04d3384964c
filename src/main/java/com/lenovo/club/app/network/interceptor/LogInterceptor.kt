/*
 * An OkHttp interceptor that passes each request down the chain unchanged and returns the response
 * it gets back. Private helpers render text for a request and a response: selected headers, a POST
 * body's string form, and a status line followed by a pretty-printed text body. The response
 * formatter reads the body through its buffered source. It first samples the bytes, so a body that
 * looks binary or has a declared length of zero yields only the status line.
 */
package com.lenovo.club.app.network.interceptor

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.lenovo.club.app.network.config.HeaderParamsName
import com.lenovo.club.app.network.ext.toString
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import java.io.EOFException
import java.nio.charset.Charset
import kotlin.text.Charsets.UTF_8

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }

    /**
     * Keeps only header pairs whose name equals the key of some HeaderParamsName entry, one
     * "name:value" line each; every other header is left out.
     */
    private fun getFormatHeader(request: Request): String {
        val format = StringBuilder()
        request.headers.filter {
            HeaderParamsName.values().any { value -> value.key == it.first }
        }.forEach { format.append("${it.first}:${it.second}\n") }
        return format.toString()
    }

    private fun getFormatParams(request: Request): String {
        // Only POST produces content; every other method gives an empty string.
        return when (request.method) {
            "POST" -> request.body.toString()
            else -> ""
        }
    }

    private fun getFormatResult(response: Response): String {
        val format = StringBuilder()
        val protocol = response.protocol
        format.appendLine("$protocol ${response.code} ${response.message}")
        response.body?.let {
            if (response.promisesBody()) {
                val source = it.source()
                // Requesting Long.MAX_VALUE buffers the whole body, and reading a clone of that
                // buffer leaves the bytes in place for whoever consumes the response later.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                var charset: Charset = UTF_8
                val contentType = it.contentType()
                // A Content-Type without a charset, or no Content-Type at all, falls back to
                // UTF-8.
                contentType?.let { c -> charset = c.charset(UTF_8) ?: UTF_8 }
                if (!isProbablyUtf8(buffer) || it.contentLength() == 0L) {
                    return format.toString()
                }
                format.append("contentType:${contentType}, content:\n${buffer.clone().readString(charset).toJson()}")
            }
        }
        return format.toString()
    }

    /**
     * When Gson cannot parse the text, the raw string is returned, so non-JSON bodies still appear
     * as they are.
     */
    private fun String.toJson(): String {
        return try {
            GsonBuilder().setPrettyPrinting().create().toJson(JsonParser().parse(this))
        } catch (ex: Exception) {
            this
        }
    }

    /**
     * Copies at most the first 64 bytes and decodes up to 16 code points from that copy, so the
     * source keeps its content. Any control character other than whitespace marks the body as
     * binary. A multi-byte sequence cut off at the end of the sample raises EOFException, which
     * also counts as not UTF-8.
     */
    private fun isProbablyUtf8(source: Buffer): Boolean {
        try {
            val buffer = Buffer()
            val byteCount = source.size.coerceAtMost(64)
            source.copyTo(buffer, 0, byteCount)
            for (i in 0 until 16) {
                if (buffer.exhausted()) {
                    break
                }
                val codePoint = buffer.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(
                        codePoint
                    )
                ) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }
}
