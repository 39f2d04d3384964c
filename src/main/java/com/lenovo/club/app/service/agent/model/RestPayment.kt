/*
 * Wraps a single nullable amount, kept as a string rather than a number.
 */
package com.lenovo.club.app.service.agent.model

data class RestPayment(val amount: String?)
