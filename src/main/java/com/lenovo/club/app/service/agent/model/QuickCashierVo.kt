/*
 * One cashier option with code, icon, name, message and frontSelected value.
 */
package com.lenovo.club.app.service.agent.model

data class QuickCashierVo(
    val code: String,
    val frontSelected: Int,
    val icon: String,
    val message: String,
    val name: String,
)
