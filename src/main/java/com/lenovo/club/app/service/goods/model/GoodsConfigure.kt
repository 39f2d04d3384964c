/*
 * Configuration block whose params list holds Config entries.
 */
package com.lenovo.club.app.service.goods.model

data class GoodsConfigure(val value: Int = 16001,
                          val valueId: Int = 0,
                          var params: ArrayList<Config> = arrayListOf())
    : AbsGoods(value, valueId) {
    /**
     * Both checks must hold, so any params entry marks the block as non-empty.
     */
    override fun isNull(): Boolean = super.isNull() && params.isEmpty()
}
