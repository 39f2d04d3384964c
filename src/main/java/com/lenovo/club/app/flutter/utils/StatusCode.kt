/*
 * Holds a shared error code, stored as a String rather than a number.
 */
package com.lenovo.club.app.flutter.utils

object StatusCode {
    /**
     * 手动错误码
     */
    const val ERROR_COMMON: String = "400"
}
