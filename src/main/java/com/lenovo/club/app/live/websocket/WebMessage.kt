/*
 * Defines the message-type names for the live room's websocket traffic as compile-time string
 * constants on the companion object. Each constant carries its own Chinese comment naming the kind
 * of message it tags.
 */
package com.lenovo.club.app.live.websocket

class WebMessage {
    /**
     * Every value is a const val on the companion, so callers read it as WebMessage.NAME without
     * an instance and the string is inlined at compile time. The class itself holds no state.
     */
    companion object{
        /**
         * 弹幕消息类型
         */
        const val COMMENT_MESSAGE = "message"
        /**
         * 在看人数消息类型
         */
        const val VIEWS = "views"

        /**
         * 直播状态
         */
        const val SESSION_STATUS = "sessionStatus"

        /**
         * 系统通知消息类型
         */
        const val NOTICE = "notice"
        /**
         * 公告
         */
        const val ANNOUNCEMENT = "announcement"
        /**
         * 点赞消息
         */
        const val PRAISE = "praise"
        /**
         * 订单购买成功通知
         */
        const val ORDER_BUY = "orderBuy"
        /**
         * 排行榜
         */
        const val RANK = "rank"
        /**
         * 直播间被禁言
         */
        const val MUTE = "mute"
        /**
         * 直播间被解禁
         */
        const val UN_MUTE = "unmute"

        /**
         * 商品列表更新
         */
        const val PRODUCE_LIST = "productList"
        /**
         * 点击商品引导购买中集合推荐
         */
        const val TOP_PRODUCT = "liveTopProduct"
        /**
         * 优惠券
         */
        const val COUPON_LIST = "couponList"

        /**
         * ai导购总开关
         */
        const val AI_NOTICE_TIP = "liveAiNotice"

        /**
         * 开始抽奖
         */
        const val START_LOTTERY = "startLottery"
        /**
         * 结束抽奖
         */
        const val END_LOTTERY = "endLottery"
    }

}
