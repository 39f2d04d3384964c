/*
 * Pairs a default message with two Int fields; the "isCan" flag is an Int rather than a Boolean.
 */
package com.lenovo.club.app.service.agent.model

data class EnterprisePointsVo(
    val defaultMsg: String,
    val isCanUseEnterprisePoints: Int,
    val pointsDiscountRatio: Int
)
