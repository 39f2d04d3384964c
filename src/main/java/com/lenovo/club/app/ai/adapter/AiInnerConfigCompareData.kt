/*
 * Mutable holder for one config comparison entry; type selects TYPE_NORMAL, TYPE_PROMOTION or
 * TYPE_RECOMMEND, and each value list stays null until filled.
 */
package com.lenovo.club.app.ai.adapter

class AiInnerConfigCompareData(var type: Int = TYPE_NORMAL) {
    companion object {
        const val TYPE_NORMAL = 0 //线上标准价格
        const val TYPE_PROMOTION = 1 //促销价格
        const val TYPE_RECOMMEND = 2 //推荐文案

        const val BACKGROUND_TOP_CONNER = 0
        const val BACKGROUND_MIDDLE = 1
        const val BACKGROUND_BOTTOM_CONNER = 2
        const val BACKGROUND_ALL_CONNER = 3
    }

    var normalPId = ""

    /**
     * Holds one of the BACKGROUND_ constants; its default 0 equals BACKGROUND_TOP_CONNER.
     */
    var backGroundType = 0

    //配置系列
    var normalValueList: MutableList<MutableList<NormalConfigCompareData>>? = null
    var promotionValueList: List<List<String>>? = null
    var promotionValueList2: MutableList<PromotionCompareData>? = null
    var recommendList: MutableList<RecommendCompareData>? = null

    var promotionCombineCount = 0
}
