/*
 * Holds an amount, a currency code and a showAmount string; nothing is parsed or checked here.
 */
package com.lenovo.club.app.service.agent.model

data class InternalUpLine(val amount: String, val currencyCode: String, val showAmount: String)
