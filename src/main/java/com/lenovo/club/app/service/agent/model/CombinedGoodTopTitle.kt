/*
 * Holds the title pieces for a combined goods group, plus integer type, size and stock values.
 */
package com.lenovo.club.app.service.agent.model

data class CombinedGoodTopTitle(
    val combinedGoodTitle: String,
    val combinedGoodTitleByPackItem: String,
    val combinedGoodTitleEnd: String,
    val combinedGoodTitleStart: String,
    val combinedGoodType: Int,
    val combinedGoodsSize: Int,
    val isIndependentStock: Int
)
