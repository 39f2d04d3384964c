/*
 * Holds one row of goods comparison data. copy() gives the new object its own series and goods
 * lists, but those lists hold the same elements as the source.
 */
package com.lenovo.club.app.ai.adapter

class AiGoodCompareData(var type: Int = 0) {
    var itemName: String = ""
    var seriesList: MutableList<String>? = null
    var supportClick: Boolean = false
    var goodsInfoList: MutableList<AiInnerGoodsCompareData>? = null
    var configData: AiInnerConfigCompareData? = null
    var contentViewHeight: Int = 0

    fun copy(): AiGoodCompareData {
        val clone = AiGoodCompareData(this.type).also {
            it.itemName = this.itemName
            // Editing the clone's list leaves the source list unchanged, while its element objects
            // stay shared.
            it.seriesList = this.seriesList?.let { list -> ArrayList<String>().apply { addAll(list) } }
            it.goodsInfoList = this.goodsInfoList?.let { list -> ArrayList<AiInnerGoodsCompareData>().apply { addAll(list) } }
        }
        //对象类型值引用复制
        // Shared, not duplicated: changes to configData show in both objects.
        clone.configData = this.configData
        return clone
    }
}
