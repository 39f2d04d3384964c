/*
 * Holds a show type, a disable flag defaulting to false and a mutable disable mode defaulting to
 * 0.
 */
package com.lenovo.club.app.page.goods.holder.event

data class BigConfigLayerEvent(
    val showType: Int,
    val isNeedDisable: Boolean = false,
    var disableMode: Int = 0
)
