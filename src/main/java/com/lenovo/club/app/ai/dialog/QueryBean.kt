/*
 * Immutable holder of a phone, a button type, a last mobile id and a type that defaults to 0.
 */
package com.lenovo.club.app.ai.dialog

data class QueryBean(
    val phone:String,
    val buttonType:Int,
    val lastMobileId:Int,
    val type: Int = 0
)
