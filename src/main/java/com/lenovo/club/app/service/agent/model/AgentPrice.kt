/*
 * Carries a price as three plain strings, with no parsing or checks.
 */
package com.lenovo.club.app.service.agent.model

data class AgentPrice(
    val amount : String,
    val currencyCode: String,
    val showAmount: String
)
