/*
 * Sealed set of request events keyed by goodsCode: fetch goods detail, fetch a fa id, fetch a
 * coupon list, or confirm a modification with a dialog id and string map.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class GSampleEvent {

    /** 获取商品详情 */
    data class GetGoodsDetail(val goodsCode:String ):GSampleEvent()

    /** 查fa */
    data class GetFaid(val goodsCode:String ):GSampleEvent()

    /** 确定修改 */
    data class SureModify(val dialogId: String,val map: Map<String,String>,val goodsCode: String) :GSampleEvent()

    /** 获取指定卡券 */
    data class GetCouponList(val categoryCode:String,val faId:String,val goodsCode:String):GSampleEvent()
}
