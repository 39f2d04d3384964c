/*
 * Immutable holder of an amount, its currency code and a display amount, all kept as strings.
 */
package com.lenovo.club.app.service.agent.model

data class XbbPcCashCoupon(val amount: String,
                           val currencyCode: String,
                           val showAmount: String)
