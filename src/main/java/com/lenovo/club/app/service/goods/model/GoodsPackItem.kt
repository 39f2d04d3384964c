/*
 * Holds one goods bundle: price, name, tag, id, nullable goods list and a type code matching a
 * companion constant.
 */
package com.lenovo.club.app.service.goods.model

data class GoodsPackItem(
    val price: String?,
    val goodsList: List<GoodsItem>?,
    val name: String?,
    val tag: String?,
    val id: String?,
    val type: Int?
) : StateSupport() {
    companion object {
        /**
         * Code 1 marks a combination; type holds one of these codes or null.
         */
        const val TYPE_COMBINATION = 1

        /**
         * 普通的商品类型
         */
        const val TYPE_STANDARD = 0

        /**
         * 升级版的商品类型
         */
        const val TYPE_UP = 2

        /**
         * 套餐
         */
        const val TYPE_PACK = 3
    }
}
