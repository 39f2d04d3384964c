/*
 * Describes one delivery option, with a flag that marks the default choice.
 */
package com.lenovo.club.app.service.agent.model

data class DeliverGoodsType(
    val arrivalTime: String,
    val isdefault: Int,
    val name: String,
    val type: String
)
