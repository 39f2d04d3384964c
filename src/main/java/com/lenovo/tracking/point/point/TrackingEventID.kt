/*
 * Defines integer ids for business events such as registration, login, lottery, sign-in and
 * reservation, numbered 10001 to 10010 in sequence, with the virtual submit event set apart at 0.
 */
package com.lenovo.tracking.point.point

object TrackingEventID {

    //注册事件
    const val REGISTER_EVENT_ID = 10001
    //登录事件
    const val LOGIN_EVENT_ID = 10002

    //用户提交数据事件
    const val GOODS_SUBMIT_EVENT_ID = 10003

    //抽奖事件
    const val LOTTERY_EVENT_ID = 10004

    //签到事件
    const val SIGN_EVENT_ID = 10005

    //免费抽奖事件
    const val FREE_LOTTERY_EVENT_ID = 10006

    //做任务事件
    const val SIGN_TASK_EVENT_ID = 10007

    //邀请好友事件
    const val INVITE_EVENT_ID = 10008

    //预约事件
    const val RESERVATION_EVENT_ID = 10009

    //实名认证事件
    const val REAL_NAME_AUTHENTICATION_SIGN_EVENT_ID:Int = 10010

    //虚拟的提交事件
    const val VIRTUAL_SUBMIT_EVENT_ID = 0

}
