/*
 * Carries a single Int display flag, with no check on its range.
 */
package com.lenovo.club.app.service.agent.model

data class CorporatePayment(
    val corporatePaymentDisplayFlag: Int,
)
