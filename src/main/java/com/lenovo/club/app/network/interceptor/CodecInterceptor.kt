/*
 * Encrypts outgoing request parameters and decompresses gzip responses. When HeaderInterceptor has
 * marked a request with use-encrypt=1, GET query parameters or POST body fields are merged with
 * the sessionid and time headers into one JSON object. That object is encrypted with the secret
 * and IV from NetworkManager.headerParams and sent as a single value, and the three marker headers
 * are then removed. The response is returned against the original, unencrypted request, and a gzip
 * body is replaced by a decompressing stream.
 */
package com.lenovo.club.app.network.interceptor

import com.lenovo.club.app.network.NetworkManager
import com.lenovo.club.app.network.codec.EncryptUtil
import com.lenovo.club.app.network.config.HeaderParamsName
import com.lenovo.club.app.network.config.HttpConfig
import com.lenovo.club.app.network.ext.toMutableMap
import com.lenovo.club.app.network.ext.valueOrEmpty
import java.io.UnsupportedEncodingException
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okio.GzipSource
import okio.buffer
import org.json.JSONObject

/**
 * Description: 网络框架拦截器，消息加密
 */
class CodecInterceptor : Interceptor {

    /**
     * Header names and the flag value shared with HeaderInterceptor, which sets them on each
     * request that does not opt out.
     */
    companion object {
        const val HEADER_USE_ENCRYPT = "use-encrypt"
        const val VALUE_ENABLE_ENCRYPT = "1"
        const val HEADER_SESSION_ID = "sessionid"
        const val HEADER_TIME = "time"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The encrypted request goes to the network, but the original request is passed on to the
        // response builder, so callers see their own parameters.
        val response = chain.proceed(checkNeedEncrypt(request))
        return decompressResponse(request, response)
    }

    /**
     * 检查是否需要加密，如果需要加密，转换为加密参数
     */
    private fun checkNeedEncrypt(request: Request): Request {
        val requestBuilder = request.newBuilder()
        // Requests using any method other than GET or POST are not re-encoded, but they still lose
        // the marker headers below.
        if (request.headers.get(HEADER_USE_ENCRYPT) == VALUE_ENABLE_ENCRYPT) {
            if (request.method == "GET") {
                //GET请求
                requestBuilder.url(encryptGetParams(request))
            } else if (request.method == "POST") {
                //POST请求
                requestBuilder.post(encryptPostRequestBody(request))
            }
            // These headers are removed only after the encrypt helpers have read sessionid and
            // time from the untouched original request; the server receives these values only
            // inside the encrypted payload.
            requestBuilder.removeHeader(HEADER_TIME)
            requestBuilder.removeHeader(HEADER_SESSION_ID)
            requestBuilder.removeHeader(HEADER_USE_ENCRYPT)
        }
        return requestBuilder.build()
    }

    /**
     * 加密GET参数
     */
    private fun encryptGetParams(request: Request): String {
        // Segment 0 is the URL before the query, and segment 1, when present, holds the raw query;
        // a URL without a query gives one segment, and then only sessionid and time are encrypted.
        val urlSegment = request.url.toString().split("?")
        val urlStr = request.url.toString()
        if (urlSegment.isEmpty()) return urlStr
        val requestBuilder = StringBuffer(urlSegment[0])
            .append("?s=")
        val params = mutableMapOf<String, String>()
        if (urlSegment.size > 1) {
            //存放原始请求参数
            val rawBodyPair = urlSegment[1].split("&")
                .filter {
                    // Parameters lacking = are dropped, so getSubString always finds the
                    // separator.
                    verifyRule(it)
                }
            rawBodyPair.forEach {
                // Keys and values keep their URL-encoded form; e.g. a=b=c splits into key a and
                // value b=c.
                params[it.getSubString("", "=")] =
                    it.getSubString("=", "")
            }
        }
        // sessionid and time overwrite any query parameter with the same name, and a missing
        // header becomes an empty string.
        params[HEADER_SESSION_ID] = request.header(HEADER_SESSION_ID).valueOrEmpty()
        params[HEADER_TIME] = request.header(HEADER_TIME).valueOrEmpty()
        val param = JSONObject()
        params.entries.forEach {
            param.put(it.key, it.value)
        }
        val headerParams = NetworkManager.headerParams
        // Without header params both the secret and IV lookups yield null.
        val encryptKey = headerParams?.codecMap ?: emptyMap()
        // The result is the original URL before the query, followed by ?s= and the cipher text,
        // which replaces the whole query.
        return requestBuilder.append(
            EncryptUtil.getInstance()
                .encrypt(
                    param.toString(),
                    encryptKey[HeaderParamsName.SECRET.key],
                    encryptKey[HeaderParamsName.IV.key]
                )
        )
            .toString()
    }

    /**
     * 加密POST请求参数
     */
    private fun encryptPostRequestBody(request: Request): RequestBody {
        // A body that is neither a form nor multipart contributes no fields, so only sessionid and
        // time are encrypted for it.
        val params = request.body?.toMutableMap() ?: mutableMapOf()
        params[HEADER_SESSION_ID] = request.header(HEADER_SESSION_ID).valueOrEmpty()
        params[HEADER_TIME] = request.header(HEADER_TIME).valueOrEmpty()
        var body = ""
        try {
            val param = JSONObject()
            params.entries.forEach {
                param.put(it.key, it.value)
            }
            val headerParams = NetworkManager.headerParams
            val encryptKey = headerParams?.codecMap ?: emptyMap()
            body = EncryptUtil.getInstance()
                .encrypt(
                    param.toString(),
                    encryptKey[HeaderParamsName.SECRET.key],
                    encryptKey[HeaderParamsName.IV.key]
                )
        } catch (e: UnsupportedEncodingException) {
            // On an encoding error the payload stays empty, and the request is still sent with
            // that empty payload.
            e.printStackTrace()
        }
        val requestBody: RequestBody
        // The encrypted JSON goes into part "s". Plain fields under 1024 bytes are already inside
        // it, so only file parts and larger plain fields are copied over unchanged.
        if (request.body is MultipartBody) {
            val multipartBody = request.body as MultipartBody
            //加密数据重新封装到MultipartBody
            val builder = MultipartBody.Builder()
                .setType(multipartBody.type)
                .addFormDataPart(
                    "s",
                    body
                )
            //只保留带文件名的part，及未放入加密数据的part
            multipartBody.parts.filter {
                val headers = it.headers
                val headerSize =
                    headers?.value(0)?.replace(" ", "")?.replace("\"", "")
                        ?.split(";") ?: emptyList()
                // Same segment and size rules as toMutableMap. Parts without headers produce an
                // empty list and are dropped.
                when (headerSize.size) {
                    3 -> {
                        return@filter true
                    }
                    2 -> {
                        // An unknown length of -1 counts as small here, as in toMutableMap, so
                        // such a field is dropped because its value is already in the payload.
                        return@filter it.body.contentLength() >= 1024
                    }
                    else -> {
                        return@filter false
                    }
                }
            }.forEach {
                builder.addPart(it)
            }
            requestBody = builder.build()
        } else {
            // Any body that is not multipart, form bodies included, is replaced by the bare cipher
            // text sent as a text body.
            requestBody = body.toRequestBody(
                HttpConfig.MEDIA_TYPE_TEXT
            )
        }
        return requestBody
    }

    /**
     * 判断需要编码参数，去除不含“=”的字段
     */
    private fun verifyRule(param: String): Boolean {
        return if (!param.contains("=")) {
            false
        } else {
            true
        }
    }

    /**
     * 截取url参数中的key、value
     * @param startStr 开始字符串
     * @param endStr 结束字符串
     */
    private fun String.getSubString(startStr: String, endStr: String): String {
        // An empty start or end marker means the start or end of the string; otherwise the first
        // match is used, e.g. key=v with ("=", "") gives v.
        val start = if (startStr.isEmpty()) {
            0
        } else {
            indexOf(startStr) + startStr.length
        }
        val end = if (endStr.isEmpty()) {
            length
        } else {
            this.indexOf(endStr)
        }
        return substring(start, end)
    }

    /**
     * 判断原始响应，是否需要重新解码
     */
    private fun decompressResponse(
        request: Request,
        originalResponse: Response
    ): Response {
        // 构建response
        val builder = originalResponse.newBuilder().request(request)
        // 处理gzip压缩的格式
        if ("gzip".equals(originalResponse.header("Content-Encoding"), true)
            && originalResponse.promisesBody()
        ) {
            // promisesBody is false for responses that carry no body, such as HEAD replies, so
            // those pass through untouched.
            val body = originalResponse.body
            if (body != null) {
                // 解压body的内容，并重新放置在生成的response中
                val gzipSource = GzipSource(body.source())
                // Content-Encoding and Content-Length describe the compressed bytes, so both are
                // removed; the new body reports a length of -1 because the decompressed size is
                // not known until it is read.
                val removeGzipHeadersHeaders = originalResponse.headers
                    .newBuilder()
                    .removeAll("Content-Encoding")
                    .removeAll("Content-Length")
                    .build()
                builder.headers(removeGzipHeadersHeaders)
                val contentType = originalResponse.header("Content-Type")
                builder.body(RealResponseBody(contentType, -1L, gzipSource.buffer()))
            }
        }

        // A response that is not gzip is rebuilt unchanged apart from the attached request.
        return builder.build()
    }

}
