/*
 * Moves a user record to and from Dart as a positional list; toList and fromList share the order
 * uid, loginName, deliveryAddressUrl.
 */
package com.lenovo.club.app.flutter.plugin

data class User (
    val uid: String? = null,
    val loginName: String? = null,
    val deliveryAddressUrl: String? = null,
) {
    fun toList(): List<Any?> {
        return listOf(
            uid,
            loginName,
            deliveryAddressUrl,
        )
    }
    companion object {
        /**
         * A list shorter than three throws IndexOutOfBoundsException; a non-string element throws
         * ClassCastException.
         */
        fun fromList(list: List<Any>): User {
            return User(
                uid = list[0] as String?,
                loginName = list[1] as String?,
                deliveryAddressUrl = list[2] as String?,
            )
        }
    }
}
