/*
 * Immutable holder of an sn, a button type and a type that defaults to 0.
 */
package com.lenovo.club.app.ai.dialog

data class BindBean(
    val sn:String,
    val buttonType:Int,
    val type: Int = 0
)
