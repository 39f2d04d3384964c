/*
 * Wraps a single deposit amount, kept as text that may be null.
 */
package com.lenovo.club.app.service.agent.model

data class Deposit(
    val amount: String?
)
