/*
 * Describes a JS-bridge message, shaped like the example above, that Gson maps from JSON and that
 * can be passed on as a Parcelable. The outer object holds the function name and wraps
 * params.data. Data.type is compared against the TYPE_ codes below. Data.params is only a String,
 * marked as JSON, so its fields are not mapped here.
 */
package com.lenovo.club.app.ai.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *
Example :

{
    "jsFuncName": "sendDataToAppCli",
    "params": {
    "data": {
    "type": 3,
    "params": {
        "leFlow": "common,webai",
        "type": "2",
        "title": "商品列表",
    ...
    }
    }
    }
}
 *
 */
@Parcelize
data class LeAiDialogParams(
    @SerializedName("jsFuncName")
    val jsFuncName: String = "",
    @SerializedName("params")
    val params: Params
) : Parcelable {

    /**
     * Type codes are plain Ints rather than an enum, so an unknown code from the page still
     * deserializes. Readers must therefore handle values outside this list, including the -1
     * default of Data.type.
     */
    companion object {
        /**
         * Same key string as LeAiInputToolParams.PARAMS_KEY.
         */
        const val PARAMS_KEY = "key"

        const val TYPE_DISMISS_ALL_DIALOG = 0

        //一键分享
        const val TYPE_SHARE_STEP_1 = 1
        const val TYPE_SHARE_STEP_2 = 2

        const val TYPE_MORE_GOODS_LIST = 3

        //全部参配
        const val TYPE_ALL_RELATE_CONFIG_DIALOG = 4

        //反馈
        const val TYPE_FEEDBACK_DIALOG = 5

        //使用说明
        const val TYPE_INSTRUCTION_DIALOG = 6
        const val TYPE_LZ = 7

        //auth plus 签署弹窗
        const val TYPE_AUTH_PLUS_VIP_DIALOG = 8

        //et企业
        const val TYPE_ENTERPRISE_DAYS_DIALOG = 9

        //二手屏免费服务
        const val TYPE_MYD = 10

        /**
         * 弹出报修进度弹窗
         */
        const val TYPE_FIX_PROCESS = 11

        /**
         * 绑定设备
         **/
        const val TYPE_BIND_DEVICE = 12
        //手机套餐充值
        const val TYPE_PHONE_FEE_CHARGE = 13

        //新增提示弹窗到Dialog中
        const val TYPE_REMIND_DIALOG = 14

        //智能配单
        const val TYPE_MORE_GOODS_MATCH = 15
        const val TYPE_MORE_GOODS_CONFIG_COMPARE = 16
        const val TYPE_MORE_GOODS_LIST_2 = 17

        //教育优惠弹窗
        const val TYPE_EDU_DIALOG = 18

        //样张详情
        const val TYPE_SELF_ORDER_GOODS_SAMPLE_DETAIL = 19

        //赠品详情
        const val TYPE_SELF_ORDER_GIFT_DETAIL = 20

        //商品价格详情
        const val TYPE_SELF_ORDER_PRICE_DETAIL = 21


        //修改订单
        const val TYPE_SELF_ORDER_FIX_ORDER = 22

        //企业审核弹窗
        const val TYPE_ENTERPRISE_VIP_AUDIT = 23
        //企业审核弹窗
        const val TYPE_ENTERPRISE_VIP_DIAMOND_AUDIT = 24

        //交付单列表（我的订单页面）
        const val TYPE_DELIVER_ORDER_LIST = 25

        //交付详情
        const val TYPE_DELIVER_ORDER_DETAIL = 26

        //订单物流
        const val TYPE_ORDER_LOGISTICS = 27


        //打开商详
        const val TYPE_AI_LE_DOU_BUY = 28
        //不拦截iframe下载（如果可见且Ai没有拦截，则走业务流程）
        const val TYPE_NOT_INTERCEPT_IFRAME = 29

        /**
         * 企业资质
         */
        const val TYPE_ENTERPRISE_PROFILE = 30

        /**
         * 属于用户权益页面&优惠券详情页面
         */
        const val TYPE_VIP_PROFIT_RIGHTS = 31
        /**
         * 47 breaks the numeric sequence. Check a new code for collisions against every value
         * here, not only the highest one.
         */
        const val TYPE_VIP_PROFIT_RIGHTS_COUPON_DETAIL = 47

        /**
         * 驱动模块
         */
        const val TYPE_DRIVE_OTHER_DEVICE = 32
        const val TYPE_DRIVE_All = 33
        const val TYPE_DRIVE_INSTALL_DESC = 34


    }

    /**
     * This extra wrapper mirrors the params.data nesting of the JSON, so dropping it would change
     * the expected shape.
     */
    @Parcelize
    data class Params(
        @SerializedName("data")
        val data: Data
    ) : Parcelable

    /**
     * type defaults to -1, which matches no code above. params is a var, so it can be replaced
     * after parsing.
     */
    @Parcelize
    data class Data(
        @SerializedName("type")
        val type: Int = -1,
        @SerializedName("params")
        var params: String? = null // json
    ) : Parcelable
}
