/*
 * Immutable value with the same three string fields, compared field by field as a data class.
 */
package com.lenovo.club.app.service.agent.model

data class XbbPhoneCashCoupon(val amount: String,
                              val currencyCode: String,
                              val showAmount: String)
