/*
 * Defines a closed set of goods request events: one for a goods list carrying a type, a sort order
 * and an optional spuId, and one argument-free request for the spu list.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiGoodsEvent {

    /**
     * The type is a var while the other fields are vals, so it can be changed after creation,
     * which also changes this event's equals and hashCode.
     */
    data class RequestAiGoodsListDataEvent(
        var type:String = TYPE_1,
        val orderBy:String = ORDER_DEFAULT,
        val spuId: String? = null
    ) :
        AiGoodsEvent() {
            companion object {
                /**
                 * This order is used when the caller gives no sort key.
                 */
                const val ORDER_DEFAULT = "default"
                //sales_desc 销量降序
                const val ORDER_SALES_DESC = "sales_desc"
                //sales_asc 销量升序
                const val ORDER_SALES_ASC = "sales_asc"
                //price_desc 价格降序
                const val ORDER_PRICE_DESC = "price_desc"
                //price_asc 价格升序
                const val ORDER_PRICE_ASC = "price_asc"
                //recommend_degree_desc 成色降序
                const val ORDER_RECOMMEND_POINT_DESC = "recommend_degree_desc"
                //recommend_degree_asc 成色升序
                const val ORDER_RECOMMEND_POINT_ASC = "recommend_degree_asc"

                /**
                 * This type is the default for new list requests.
                 */
                const val TYPE_1 = "1"

                const val TYPE_2 = "2"

            }
    }

    /**
     * As a data object it has one instance, so all spu list requests compare equal.
     */
    data object RequestSpuListEvent:AiGoodsEvent()
}
