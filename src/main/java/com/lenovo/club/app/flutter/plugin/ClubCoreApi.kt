package com.lenovo.club.app.flutter.plugin

import android.util.Log

/**
 * The success reply is a one-element list.
 */
private fun wrapResult(result: Any?): List<Any?> = listOf(result)

/**
 * The error reply is code, message, details. Other exceptions use their class name as the code.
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
