/*
 * Holds an amount, its currency code and a display string, all as plain text.
 */
package com.lenovo.club.app.service.agent.model

data class InnerBuyDiscount(val amount: String, val currencyCode: String, val showAmount: String)
