package com.lenovo.club.app.service.agent.model

/**
 * Pairs statusDesc, the only non-nullable field, with nullable chargeRes, chargeResDate and
 * chargeResDesc.
 */
data class ChargeInfo(
    val chargeResDesc: String?,
    val statusDesc: String,
    val chargeResDate: String?,
    val chargeRes: Int?
)
