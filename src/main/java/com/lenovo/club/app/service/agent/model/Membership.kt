/*
 * Groups four membership kinds: level, paid, student and yoga, none nullable.
 */
package com.lenovo.club.app.service.agent.model

data class Membership(
    val levelMemberBean: LevelMemberBean,
    val payMember: PayMember,
    val studentMember: StudentMember,
    val yogaMember: YogaMember
)
