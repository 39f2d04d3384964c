/*
 * Pairs a numeric id and a name with a list of Type entries.
 */
package com.lenovo.club.app.service.agent.model

data class UsableInvoice(
    val id: Int,
    val name: String,
    val type: List<Type>
)
