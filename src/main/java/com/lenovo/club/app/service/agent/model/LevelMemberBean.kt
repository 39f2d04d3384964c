/*
 * Holds a user's membership level data, with level and growth value kept as strings.
 */
package com.lenovo.club.app.service.agent.model

data class LevelMemberBean(
    val level: String,
    val levelMember: Boolean,
    val levelName: String,
    val userGrowthValue: String
)
