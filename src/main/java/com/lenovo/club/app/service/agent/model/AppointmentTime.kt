/*
 * Holds an appointment slot as date, time range and display text strings.
 */
package com.lenovo.club.app.service.agent.model

data class AppointmentTime(
    val date: String,
    val showTime: String,
    val timeRange: String
)
