/*
 * Fingerprint endpoint result: a device id, a device token and a Long expireTime.
 */
package com.lenovo.tracking.point.service.model

import java.io.Serializable

data class FingerPrintResult(
    val deviceId: String,
    val deviceToken: String,
    val expireTime: Long
) : Serializable
