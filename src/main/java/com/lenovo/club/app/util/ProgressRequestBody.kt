/*
 * Wraps a file as an OkHttp request body that streams it through a 2048-byte buffer and reports
 * cumulative progress after each chunk written.
 */
package com.lenovo.club.app.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

/**
 * 上传文件时回调进度的RequestBody
 */
class ProgressRequestBody(
    private val file: File,
    private val mediaType: MediaType?,
    private val progressListener: (Long, Long) -> Unit) : RequestBody() {

    /**
     * 返回上传内容的类型
     */
    override fun contentType(): MediaType? {
        return mediaType
    }

    /**
     * 返回文件总长度
     */
    @Throws(IOException::class)
    override fun contentLength(): Long {
        return file.length()
    }

    /**
     * 写入 把文件区分片段（segment）,边写入边回调进度监听
     */
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // The length is read once before streaming. With full reads, a 5000-byte file reports
        // (2048, 5000), (4096, 5000) and then (5000, 5000). An empty file reports nothing, and
        // each writeTo call restarts the count at zero.
        val len = contentLength()
        val bufferSize = 2048
        val byteArray = ByteArray(bufferSize)
        FileInputStream(file).use {
            var sum: Long = 0
            while (true) {
                val count = it.read(byteArray)
                when {
                    count != -1 -> {
                        sum += count.toLong()
                        sink.write(byteArray, 0, count)
                        progressListener(sum, len)
                    }
                    else -> break
                }
            }
        }
    }
}
