/*
 * refreshToken endpoint result: a device token with its Long expireTime.
 */
package com.lenovo.tracking.point.service.model

import java.io.Serializable

data class RefreshTokenResult(
    val deviceToken: String,
    val expireTime: Long
) : Serializable
