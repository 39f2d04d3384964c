/*
 * Groups several AbsGoods models into one item under type value 120.
 */
package com.lenovo.club.app.service.goods.model

/***
 * 数组容器
 */
data class GoodsContainer(
        val value: Int = 120,
        val valueId: Int = 0,
        val list: ArrayList<AbsGoods> = arrayListOf()) : AbsGoods(value, valueId) {

    /**
     * Gives the copy a new list, so adding to or removing from one list leaves the other
     * unchanged, but both lists hold the same AbsGoods objects.
     */
    override fun deepCopy(): AbsGoods {
        val copyList = ArrayList<AbsGoods>()
        copyList.addAll(list)
        return GoodsContainer(value, valueId, copyList)
    }
}
