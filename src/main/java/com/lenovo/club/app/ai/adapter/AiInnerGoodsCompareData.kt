/*
 * Mutable holder for one compared goods entry, wrapping a GoodsInfo plus combine and price
 * strings, all starting empty, zero or null.
 */
package com.lenovo.club.app.ai.adapter

import com.lenovo.club.app.service.agent.model.AiConfigCompareCardResult

class AiInnerGoodsCompareData {
    var oriSingleGoods: AiConfigCompareCardResult.Data.GoodsInfo? = null
    var isCombine = false
    var combineGoodsCount = ""
    var combineGoodsPrice = ""
    var minPrice = ""
    var maxPrice = ""
    var count = 0
}
