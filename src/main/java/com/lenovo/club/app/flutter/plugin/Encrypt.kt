/*
 * Carries encrypt's result across the Flutter channel as a two-item list, with encParam first and
 * baseInfo second.
 */
package com.lenovo.club.app.flutter.plugin

data class Encrypt(val encParam: String, val baseInfo: String) {
    companion object {
        fun fromList(list: List<Any?>): Encrypt {
            return Encrypt(list[0] as String, list[1] as String)
        }
    }

    fun toList(): List<Any> {
        return listOf(encParam, baseInfo)
    }
}
