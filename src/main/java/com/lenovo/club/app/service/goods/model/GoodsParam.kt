/*
 * Wraps Param entries with visibility and pk flags as an AbsGoods item; convertData builds
 * instances, flagging empty lists as null objects.
 */
package com.lenovo.club.app.service.goods.model

data class GoodsParam(
    val value: Int = 11009,
    val valueId: Int = 0,
    var params: List<Param> = arrayListOf(),
    var visible: Boolean = true,
    var isPk: Boolean = false,// 是否是pk商品
) : AbsGoods(value, valueId) {
    /**
     * Also null when params is empty, whatever the base check says.
     */
    override fun isNull(): Boolean {
        return super.isNull() || params.isEmpty()
    }

    companion object {

        fun convertData(params: List<Param>, visibleK: Boolean, isPkK: Boolean): GoodsParam {
            // Empty input gives a default instance with isObjNull set, keeping both flags.
            return if (params.isEmpty()) {
                GoodsParam().apply {
                    isObjNull = true
                    this.visible = visibleK
                    this.isPk = isPkK
                }
            } else {
                GoodsParam(params = params, visible = visibleK, isPk = isPkK)
            }
        }
    }
}
