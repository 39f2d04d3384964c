/*
 * A product list entry where only isMainSku is allowed to be null.
 */
package com.lenovo.club.app.service.agent.model

data class ProductAiListItem(
    val gspecStr: String,
    val isMainSku: String?,
    val productName: String,
    val productNumber: String,
    val productPhoto: String
)
