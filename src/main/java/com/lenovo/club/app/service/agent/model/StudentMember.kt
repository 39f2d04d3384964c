/*
 * Wraps one non-null Boolean named studentMember, which has no default value.
 */
package com.lenovo.club.app.service.agent.model

data class StudentMember(
    val studentMember: Boolean
)
