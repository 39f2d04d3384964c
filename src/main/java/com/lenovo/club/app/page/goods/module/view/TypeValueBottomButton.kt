/*
 * Holds the integer codes that name which bottom-bar button or selection-layer action was clicked,
 * as compile-time constants in a companion object.
 */
package com.lenovo.club.app.page.goods.module.view

class TypeValueBottomButton {

    /**
     * All fourteen values are distinct, so one when branch can tell them apart. Bar actions use
     * 1–8, layer choices use 100–102, and the favorite, service and AI icons use 1001–1003.
     */
    companion object{
        //选择型号
        const val TYPE_CLICK_LAYER_SN = 100
        //选择IMEI码
        const val TYPE_CLICK_LAYER_IMEI = 101
        //打开联想客服
        const val TYPE_CLICK_LAYER_SN_SERVICE = 102
        //加入购物车
        const val TYPE_CLICK_ADD_CART = 3
        //立即购买
        const val TYPE_CLICK_BUY_GOODS = 1
        //诚品兑换
        const val TYPE_CLICK_CODE_BUY = 6
        //预约
        const val TYPE_CLICK_SUBSCRIBE_GOODS = 2
        //通知
        const val TYPE_CLICK_NOTICE = 5
        //咨询
        const val TYPE_CLICK_CONSULT = 4
        //点击收藏
        const val TYPE_CLICK_FAVORITE = 1001
        //点击客服
        const val TYPE_CLICK_CUSTOMER_SERVICE = 1002
        //点击AI
        const val TYPE_CLICK_AI_CALL = 1003

        //切换地址
        const val TYPE_CLICK_CHANGE_ADDRESS= 8

        const val TYPE_CLICK_LINE_BUY= 7
    }

}
