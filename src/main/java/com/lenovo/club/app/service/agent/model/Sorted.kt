/*
 * Pairs a possibly null Item with an integer itemType tag.
 */
package com.lenovo.club.app.service.agent.model

data class Sorted(
    val item: Item?,
    val itemType: Int
)
