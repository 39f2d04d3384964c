/*
 * Holds a tenant's time format and time zone; either may be null.
 */
package com.lenovo.club.app.service.agent.model

data class Tenant(
    val timeFormat: String?,
    val timeZone: String?
)
