/*
 * Immutable value holding amount, currencyCode and showAmount, all as non-null strings.
 */
package com.lenovo.club.app.service.agent.model

data class GreateValuePurchase(
   val amount: String,
   val currencyCode: String,
   val showAmount: String
)
