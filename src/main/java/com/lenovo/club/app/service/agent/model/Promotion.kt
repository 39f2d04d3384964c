/*
 * Immutable promotion record with name, description, discount, time window and codes.
 */
package com.lenovo.club.app.service.agent.model

data class Promotion(
    val desc: String,
    val discountValue: Double,
    val endTime: String,
    val name: String,
    val startTime: String,
    val terminal: Int,
    val type: Int,
)
