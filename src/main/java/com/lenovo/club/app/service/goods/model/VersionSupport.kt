/*
 * Serializable contract where beginOperation returns a Long version that isExpected later checks.
 */
package com.lenovo.club.app.service.goods.model

import java.io.Serializable

interface VersionSupport : Serializable {
    fun beginOperation(): Long

    fun isExpected(version: Long): Boolean
}
