/*
 * Wraps a list of point strings as a goods item; convertData builds it, and isNull reports an
 * empty list as null.
 */
package com.lenovo.club.app.service.goods.model

data class GoodsImportPoint(
    val value: Int = 11008,
    val valueId: Int = 0,
    var points: List<String> = ArrayList()
) : AbsGoods(value, valueId) {

    companion object {

        fun convertData(points: List<String>): GoodsImportPoint {
            // Empty input still returns an object, with isObjNull set instead of returning null.
            return if (points.isEmpty()) {
                GoodsImportPoint().apply {
                    isObjNull = true
                }
            } else {
                GoodsImportPoint(points = points)
            }
        }
    }

    override fun isNull(): Boolean {
        return super.isNull() || points.isEmpty()
    }
}
