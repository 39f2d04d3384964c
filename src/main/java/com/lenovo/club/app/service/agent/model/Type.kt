/*
 * Immutable value of four strings and an Int id; equality compares all five fields.
 */
package com.lenovo.club.app.service.agent.model

data class Type(
    val deferredEndTime: String,
    val deferredStartTime: String,
    val id: Int,
    val name: String,
    val notice: String
)
