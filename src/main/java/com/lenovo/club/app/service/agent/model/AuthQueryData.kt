/*
 * Holds the approveType value from an authorization query.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and approveType stays
 * -1 when the key is absent.
 */
data class AuthQueryData(
    @SerializedName("approveType")
    val approveType: Int = -1
)
