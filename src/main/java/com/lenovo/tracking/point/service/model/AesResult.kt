/*
 * Carries the five string fields returned by the aesKey endpoint.
 */
package com.lenovo.tracking.point.service.model

import java.io.Serializable

data class AesResult(
    val pkey: String,
    val iv: String,
    val sversion: String,
    val spkey: String,
    val siv: String
) : Serializable
