/*
 * Holds a name, a type string and an integer isdefault value.
 */
package com.lenovo.club.app.service.agent.model

data class UsablePayType(
    val isdefault: Int,
    val name: String,
    val type: String
)
