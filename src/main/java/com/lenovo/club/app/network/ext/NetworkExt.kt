/*
 * Turns OkHttp request bodies into flat string maps or printable text, and offers small string
 * helpers. Form bodies map each field name to its value. Multipart parts are sorted by the shape
 * of their first header: small plain fields are read into the map, while file parts only record
 * their file name. CodecInterceptor builds its encrypted payload from the map made here.
 */
package com.lenovo.club.app.network.ext

import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer

/**
 * Description: 网络框架扩展方法
 **/
fun RequestBody?.toMutableMap(): MutableMap<String, String> {
    val map = mutableMapOf<String,String>()
    // A null receiver, or any body that is neither a form nor multipart, yields an empty map.
    if (this is FormBody) {
        for (i in 0 until size) {
            map[name(i)] = value(i)
        }
    } else if (this is MultipartBody) {
        // A later part with the same name overwrites the earlier entry.
        parts?.forEach {
            val body = it.body
            val headers = it.headers
            headers?.let {
                // Spaces and quotes are stripped before splitting, so form-data; name="a" becomes
                // the two segments form-data and name=a, and adding filename="x.png" gives three
                // segments.
                val headerSize = it.value(0).replace(" ", "").replace("\"", "").split(";")
                when (headerSize.size) {
                    /**
                     * 非body请求数据
                     */
                    2 -> {
                        val names = headerSize[1].split("=")
                        /**
                         * 限制请求大小小于1024字节
                         */
                        if (names.size > 1 && body.contentLength() < 1024) {
                            val buffer = Buffer()
                            // writeTo copies the body bytes into the buffer, where they are
                            // decoded as UTF-8 and one pair of enclosing quotes is dropped.
                            body.writeTo(buffer)
                            map[names[1]] = buffer.readUtf8().removeSideQuotation()
                        }
                    }
                    3 -> {
                        val names = headerSize[1].split("=")
                        // Three segments mean a file part, and the map gets the file name rather
                        // than the contents, e.g. name=f;filename=x.png stores f -> x.png; a
                        // segment without = gives an empty key or value.
                        map[if (names.size > 1) names[1] else ""] =
                            headerSize[2].split("=").let { name ->
                                if (name.size > 1) name[1] else ""
                            }
                    }
                }
            }
        }
    }
    return map
}

/**
 * Form and multipart bodies are parsed the same way as in toMutableMap and then printed as a map;
 * any other body is read whole as UTF-8 text, and null gives an empty string.
 */
fun RequestBody?.toString(): String {
    return when {
        this is FormBody -> {
            val map = mutableMapOf<String, String>()
            for (i in 0 until size) {
                map[name(i)] = value(i)
            }
            map.toString()
        }
        this is MultipartBody -> {
            val map = mutableMapOf<String, String>()
            parts?.forEach {
                val body = it.body
                val headers = it.headers
                headers?.let {
                    val headerSize = it.value(0).replace(" ", "").replace("\"", "").split(";")
                    when (headerSize.size) {
                        /**
                         * 非body请求数据
                         */
                        2 -> {
                            val names = headerSize[1].split("=")
                            /**
                             * 限制请求大小小于1024字节
                             */
                            if (names.size > 1 && body.contentLength() < 1024) {
                                val buffer = Buffer()
                                body.writeTo(buffer)
                                map[names[1]] = buffer.readUtf8().removeSideQuotation()
                            }
                        }
                        3 -> {
                            val names = headerSize[1].split("=")
                            map[if (names.size > 1) names[1] else ""] =
                                headerSize[2].split("=").let { name ->
                                    if (name.size > 1) name[1] else ""
                                }
                        }
                    }
                }
            }
            map.toString()
        }
        this != null -> {
            with(Buffer()) {
                this@toString.writeTo(this)
                this.readUtf8()
            }
        }
        else -> {
            ""
        }
    }
}

/**
 * Maps both null and "" to null and returns any other string unchanged, so callers can chain an
 * elvis default.
 */
fun String?.isNotNullOrEmpty(): String? {
    return if (isNullOrEmpty()) {
        null
    } else {
        this
    }
}

/**
 * Strips one pair of surrounding double quotes, so "\"ab\"" gives ab; "\"\"" and a lone quote
 * character both start and end with a quote and give an empty string, and anything else is
 * returned unchanged.
 */
fun String.removeSideQuotation(): String {
    val sb = this;
    return when {
        sb.startsWith("\"") && sb.endsWith("\"") && sb.length > 2 -> {
            sb.substring(1, sb.length -1)
        }
        sb.startsWith("\"") && sb.endsWith("\"") && sb.length <= 2 -> {
            ""
        }
        else -> {
            sb
        }
    }
}

/**
 * Turns null into an empty string; here it is used for optional header values.
 */
fun String?.valueOrEmpty(): String {
    return if (this == null) {
        ""
    } else {
        this
    }
}
