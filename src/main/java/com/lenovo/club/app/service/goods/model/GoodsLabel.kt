/*
 * Wraps a list of Label values as a goods item in the same way as GoodsImportPoint: convertData
 * flags empty input through isObjNull, and isNull treats an empty list as null.
 */
package com.lenovo.club.app.service.goods.model

data class GoodsLabel(
    val value: Int = 13006,
    val valueId: Int = 0,
    var labels: List<Label> = ArrayList()
) : AbsGoods(value, valueId) {


    companion object {

        fun convertData(labels: List<Label>): GoodsLabel {
            return if (labels.isEmpty()) {
                GoodsLabel().apply {
                    isObjNull = true
                }
            } else {
                GoodsLabel(labels = labels)
            }
        }


    }

    override fun isNull(): Boolean {
        return super.isNull() || labels.isEmpty()
    }
}
