/*
 * Groups three required, non-null strings: spread channel, spread id and spread type.
 */
package com.lenovo.club.app.service.agent.model

data class SpreadVo(
    val spreadChannel: String,
    val spreadId: String,
    val spreadType: String
)
