/*
 * Builds a GoodsSkuParam from optional text; null or empty text gives a default instance marked
 * isObjNull.
 */
package com.lenovo.club.app.service.goods.model

/**
 * 参数
 */

data class GoodsSkuParam(val value:Int = 11011,val valueId:Int = 0,var text:String? = null):AbsGoods(value,valueId) {
    companion object {
        fun convertData(text: String?): GoodsSkuParam {
            if (text == null || text.isEmpty()) {
                return GoodsSkuParam().apply { isObjNull = true }
            } else {
                // Other fields keep their defaults, 11011 and 0.
                return GoodsSkuParam(text = text)
            }
        }
    }
}
