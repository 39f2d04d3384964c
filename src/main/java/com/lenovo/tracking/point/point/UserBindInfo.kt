/*
 * Bundles a device token with a user id and account into a Serializable value, taking the token
 * from shared preferences through the companion factory. Because the constructor is private,
 * instances come only from the Builder, whose three fields default to empty strings when a setter
 * is skipped.
 */
package com.lenovo.tracking.point.point

import com.lenovo.tracking.point.AppSharedPreferences
import java.io.Serializable

class UserBindInfo private constructor(
    val deviceToken: String,
    val userId: String,
    val account: String
) : Serializable {
    companion object {
        /**
         * Reads the stored "tracking_device_token" with an empty default and turns a null result
         * into an empty string too, so deviceToken is never null.
         */
        fun createUserBindInfo(userId: String, account: String): UserBindInfo {
            return Builder()
                .setDeviceToken(
                    AppSharedPreferences.getInstance().get("tracking_device_token", "")
                        ?: ""
                )
                .setUserId(userId)
                .setAccount(account)
                .build()
        }
    }

    class Builder {
        private var deviceToken = ""
        private var userId = ""
        private var account = ""

        fun setDeviceToken(deviceToken: String): Builder {
            this.deviceToken = deviceToken
            return this
        }

        fun setUserId(userId: String): Builder {
            this.userId = userId
            return this
        }

        fun setAccount(account: String): Builder {
            this.account = account
            return this
        }

        fun build(): UserBindInfo {
            return UserBindInfo(deviceToken, userId, account)
        }

    }
}
