/*
 * Wraps one encrypted-data string as a Serializable value object.
 */
package com.lenovo.tracking.point.service.model

import java.io.Serializable

data class AesInfo(val encryptData: String) : Serializable
