/*
 * Review block holding an Evaluate under type value 14001.
 */
package com.lenovo.club.app.service.goods.model

/***
 * 评价
 */
data class GoodsComment(val value: Int = 14001,
                        val valueId: Int = 0,
                        var evaluate: Evaluate? = null)
    : AbsGoods(value, valueId) {
    /**
     * Empty when evaluate is missing or its evaluateList has no entries.
     */
    override fun isNull(): Boolean = evaluate == null || evaluate!!.evaluateList.isEmpty()
}
