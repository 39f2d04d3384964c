/*
 * Holds two untyped values: a member flag and its end time.
 */
package com.lenovo.club.app.service.agent.model

data class PayMember(
    val payMember: Any,
    val payMemberEndTime: Any
)
