/*
 * Connects Dart calls to a native ClubHostApi over one message channel per method, with a codec
 * that adds Encrypt values. Each request arrives as a list of positional arguments. Each answer is
 * a one-element list on success, or a list of code, message and details on failure, built by
 * wrapResult and wrapError. Calling setUp again with a null api removes every handler.
 */
package com.lenovo.club.app.flutter.plugin

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

private fun wrapResult(result: Any?): List<Any?> = listOf(result)

/**
 * A FlutterError keeps its own code, message and details, and any other throwable gives its simple
 * class name, its toString text, and its cause with its stack trace.
 */
private fun wrapError(exception: Throwable): List<Any?> =
    if (exception is FlutterError) {
        listOf(exception.code, exception.message, exception.details)
    } else {
        listOf(
            exception.javaClass.simpleName,
            exception.toString(),
            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
        )
    }

/**
 * Custom codec of ClubHostApi: tag 128 carries Encrypt, in the order Encrypt.toList writes.
 */
private object ClubHostApiCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type) {
            // If the value after tag 128 is not a list, the result is null instead of an Encrypt.
            128.toByte() -> (readValue(buffer) as? List<Any?>)?.let { Encrypt.fromList(it) }
            else -> super.readValueOfType(type, buffer)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is Encrypt -> {
                // Writing the tag before the field list lets readValueOfType rebuild the same
                // Encrypt on the other side.
                stream.write(128)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}

/**
 * ClubHostApi
 * 提供Flutter->Native的通信
 */
interface ClubHostApi {
    fun encrypt(paramMap: Map<Any, Any>): Encrypt
    fun toWeb(url: String, paramMap: Map<Any, Any?>?)
    fun toLogin()
    fun sendIntent(action: String, params: MutableMap<String, String>, callback: (Result<MutableMap<String, String>?>) -> Unit)
    fun sendIntentAboutSmartTouch(action: String, params: MutableMap<String, String>, callback: (Result<MutableMap<String, String>?>) -> Unit)
    fun clearCache(): Boolean
    fun logout()
    fun catchError(exception: String, stacktrace: String): Boolean

    companion object {
        /** The codec used by ClubHostApi. */
        val codec: MessageCodec<Any?> by lazy {
            ClubHostApiCodec
        }

        /**
         * Sets up each method's channel "dev.flutter.pigeon.ClubHostApi.<method>" to answer through api;
         * a null api removes the handlers. Arguments come positionally in a list.
         */
        @Suppress("UNCHECKED_CAST")
        fun setUp(binaryMessenger: BinaryMessenger, api: ClubHostApi?) {
            // A throw inside body becomes an error reply instead of a crash, and this includes an
            // index or cast failure. So a message that is not a list yields empty arguments and
            // then an error reply.
            fun handle(method: String, body: (List<Any?>, (List<Any?>) -> Unit) -> Unit) {
                val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.ClubHostApi.$method", codec)
                if (api == null) {
                    channel.setMessageHandler(null)
                    return
                }
                channel.setMessageHandler { message, reply ->
                    val args = (message as? List<Any?>) ?: listOf()
                    try {
                        body(args) { reply.reply(it) }
                    } catch (exception: Throwable) {
                        reply.reply(wrapError(exception))
                    }
                }
            }

            // Turns an asynchronous Result into a reply: a failure goes through wrapError and a
            // success through wrapResult, so a null map answers as a list holding null.
            fun replyAsync(reply: (List<Any?>) -> Unit): (Result<MutableMap<String, String>?>) -> Unit = { result ->
                val error = result.exceptionOrNull()
                reply(if (error != null) wrapError(error) else wrapResult(result.getOrNull()))
            }

            // api!! cannot fail here because handle returns before it registers a handler when api
            // is null.
            handle("encrypt") { args, reply -> reply(wrapResult(api!!.encrypt(args[0] as Map<Any, Any>))) }
            handle("toWeb") { args, reply ->
                api!!.toWeb(args[0] as String, args[1] as Map<Any, Any?>?)
                reply(wrapResult(null))
            }
            handle("toLogin") { _, reply ->
                api!!.toLogin()
                reply(wrapResult(null))
            }
            // The reply goes out only when the implementation invokes the callback, not when this
            // handler returns. A throw before that point still replies with an error.
            handle("sendIntent") { args, reply ->
                api!!.sendIntent(args[0] as String, args[1] as MutableMap<String, String>, replyAsync(reply))
            }
            handle("sendIntentAboutSmartTouch") { args, reply ->
                api!!.sendIntentAboutSmartTouch(args[0] as String, args[1] as MutableMap<String, String>, replyAsync(reply))
            }
            handle("clearCache") { _, reply -> reply(wrapResult(api!!.clearCache())) }
            handle("logout") { _, reply ->
                api!!.logout()
                reply(wrapResult(null))
            }
            handle("catchError") { args, reply -> reply(wrapResult(api!!.catchError(args[0] as String, args[1] as String))) }
        }
    }
}
