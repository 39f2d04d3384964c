/*
 * Error type for Flutter calls that carries a code, an optional message and optional details.
 */
package com.lenovo.club.app.flutter.plugin

class FlutterError(val code: String, override val message: String? = null, val details: Any? = null) : Throwable()
