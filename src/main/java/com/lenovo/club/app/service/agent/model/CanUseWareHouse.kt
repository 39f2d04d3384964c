/*
 * Warehouse option holding a name, type, expected arrival time and an integer default flag.
 */
package com.lenovo.club.app.service.agent.model

data class CanUseWareHouse(
    val arrivalTime: String,
    val isdefault: Int,
    val name: String,
    val type: String
)
