/*
 * Wraps a goods title as an AbsGoods item.
 */
package com.lenovo.club.app.service.goods.model

data class GoodsTitle(val value: Int = 11007,
                      val valueId: Int = 0,
                      var title: String? = null)
    : AbsGoods(value, valueId) {
    companion object {
        /**
         * A null or empty title still yields an instance, flagged isObjNull, so callers never
         * receive null.
         */
        fun convertData(title: String?): GoodsTitle {
            return if (title.isNullOrEmpty()) {
                GoodsTitle().apply { isObjNull = true }
            } else GoodsTitle(title = title)
        }
    }
}
