/*
 * Wraps a single device token string in a Serializable class.
 */
package com.lenovo.tracking.point.service.model

import java.io.Serializable

data class DeviceToken(
    val deviceToken: String
) : Serializable
