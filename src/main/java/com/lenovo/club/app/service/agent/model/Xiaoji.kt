/*
 * Immutable string triple of amount, currency code and shown amount, with value-based equality and
 * copy.
 */
package com.lenovo.club.app.service.agent.model

data class Xiaoji(val amount: String,
                  val currencyCode: String,
                  val showAmount: String)
