package com.lenovo.club.app.service.agent.model

/**
 * @description 提货人相关信息
 */

data class OmoPickUpInfo(
    val omoConsigneeMobile: String,
    val omoConsigneeName: String,
)
