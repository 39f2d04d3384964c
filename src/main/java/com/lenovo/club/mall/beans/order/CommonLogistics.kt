/*
 * Carries one logistics entry: a type/subType pair, display texts, a status code, two links and
 * optional store services. judgeLogisticType folds the pair into a single LOGISTIC_TYPE constant
 * so callers can branch on one code.
 */
package com.lenovo.club.mall.beans.order

data class CommonLogistics(
    val type: Int,
    val subType: Int,
    
    //主标题
    val title: String,
    
    val desc: String,
    val extra: String,

    /**
     * 物流状态
     **/
    val logisticsStatus: Int,

    val logisticsUrl: String,

    val showLogisticsUrl: String,

    val storeServiceList: List<StoreService>? = null
) {

    /**
     * 订单物流类型
     */
    companion object {
        //单一物流
        const val LOGISTIC_TYPE_SINGLE_DELIVERY = 0x1

        //多物流
        const val LOGISTIC_TYPE_MULTI_DELIVERY = 0x2

        //虚拟商品
        const val LOGISTIC_TYPE_VIRTUAL_GOODS = 0x3

        //退款单-已退款
        const val LOGISTIC_TYPE_REFUND_DONE = 0x5

        //退款单-退款中
        const val LOGISTIC_TYPE_REFUND_ING = 0x4

        //配送地址
        const val LOGISTIC_TYPE_DISTRIBUTE_ADDRESS = 0x8

        //自提门店
        const val LOGISTIC_TYPE_STORE_ADDRESS = 0x9

        //OMO商品1
        const val LOGISTIC_TYPE_OMO_ITEM1 = 0xa

        //OMO商品2
        const val LOGISTIC_TYPE_OMO_ITEM2 = 0xb

        //话费充值
        const val LOGISTIC_TYPE_PHONE_CHARGE = 0x10

        //其他
        const val LOGISTIC_TYPE_OTHER = 0x7
    }

    /**
     * Any pair that is not matched falls to LOGISTIC_TYPE_OTHER (7). For example, type 2 with
     * subType 2 gives LOGISTIC_TYPE_REFUND_DONE (5), while type 2 with subType 3 gives 7.
     */
    fun judgeLogisticType(): Int {
        return when (type) {
            1 -> when (subType) {
                1 -> LOGISTIC_TYPE_SINGLE_DELIVERY
                2 -> LOGISTIC_TYPE_MULTI_DELIVERY
                3 -> LOGISTIC_TYPE_VIRTUAL_GOODS
                else -> LOGISTIC_TYPE_OTHER
            }

            2 -> when (subType) {
                1 -> LOGISTIC_TYPE_REFUND_ING
                2 -> LOGISTIC_TYPE_REFUND_DONE
                else -> LOGISTIC_TYPE_OTHER
            }

            3 -> when (subType) {
                1 -> LOGISTIC_TYPE_DISTRIBUTE_ADDRESS
                2 -> LOGISTIC_TYPE_STORE_ADDRESS
                4 -> LOGISTIC_TYPE_OMO_ITEM1
                5 -> LOGISTIC_TYPE_OMO_ITEM2
                // SubType 3 maps to LOGISTIC_TYPE_PHONE_CHARGE (0x10 = 16). The branch order in
                // this when does not matter, because each subType value is distinct.
                3 -> LOGISTIC_TYPE_PHONE_CHARGE
                else -> LOGISTIC_TYPE_OTHER
            }

            else -> LOGISTIC_TYPE_OTHER
        }
    }

}
