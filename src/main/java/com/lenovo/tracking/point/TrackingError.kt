/*
 * Holds an error code and message, both nullable and null until set. toString prints both.
 */
package com.lenovo.tracking.point

/**
 * 埋点 SDK 的错误：错误码与说明，交给 TrackingErrorListener
 */
class TrackingError {
    var errorCode: String? = null
    var errorMessage: String? = null

    override fun toString(): String {
        return "TrackingError(errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
