package com.lenovo.club.app.service.agent.model

/**
 * 搬运费
 */
data class CarryFreightExplain(
    val carryFreightDesc: String,
    val carryFreightDescByWap: String,
    val carryFreightIconTitle: String,
    val carryFreightSubtitleByWap: String,
    val carryFreightTitle: String,
    val showCarryFreight: Boolean
)
