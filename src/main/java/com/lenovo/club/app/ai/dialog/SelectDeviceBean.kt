/*
 * Immutable holder of a string map item, a tab type and a type that defaults to 0.
 */
package com.lenovo.club.app.ai.dialog

data class SelectDeviceBean(
    val item:Map<String,String>,
    val tabType:Int,
    val type: Int = 0
)
