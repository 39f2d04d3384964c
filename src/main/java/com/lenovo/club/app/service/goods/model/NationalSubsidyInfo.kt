/*
 * Plain Gson-mapped holders for subsidy data, with one top-level record that nests a list of
 * BindInfo and one StateSubsidiesLbsClassificationDTO. Each field carries an explicit JSON key and
 * is nullable with a null default, so a key absent from the payload simply stays null. Most flags
 * travel as strings, and the companion constants are the string values that code compares them
 * with using plain equality.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * for the JVM, which Gson can use before it fills fields by reflection. The type field is matched
 * against TYPE_BJ, TYPE_SZ and TYPE_UPDATE, and needRealName against NEED_REAL_NAME. Because all
 * of these are compared as strings, "01" would not match "1".
 */
data class NationalSubsidyInfo(

    /**
     * 购物车标签
     */
    @SerializedName(value = "cartTag")
    var cartTag: String? = null,

    /**
     * 国补绑定信息列表
     */
    @SerializedName(value = "bindInfoList")
    var bindInfoList: List<BindInfo>? = null,

    /**
     * 是否需要实名 1 需要
     */
    @SerializedName(value = "needRealName")
    var needRealName: String? = null,

    /**
     * lbs分类
     */
    @SerializedName(value = "stateSubsidiesLbsClassificationDTO")
    var stateSubsidiesLbsClassificationDTO: StateSubsidiesLbsClassificationDTO? = null,

    /**
     * 购物车标题
     */
    @SerializedName(value = "cartTitle")
    var cartTitle: String? = null,

    /**
     * 类型，取值见 TYPE_BJ / TYPE_SZ / TYPE_UPDATE
     */
    @SerializedName(value = "type")
    var type: String? = null,

    /**
     * 城市补贴实名认证的url
     */
    @SerializedName(value = "citySubsidyRealNameUrl")
    var citySubsidyRealNameUrl: String? = null
) {

    /**
     * Its flag fields pair with companion constants: claimStatus with CLAIM_STATUS_*,
     * unbindingPermission with UNBIND_ENABLE, and claimButtonType with CLAIM_BUTTON_TYPE_*.
     * terminalType is an Int, so it is compared with TERMINAL_TYPE_APP as a number. As a data
     * class, equals and hashCode cover all sixteen fields.
     */
    data class StateSubsidiesLbsClassificationDTO(
        /**
         * 角标
         */
        @SerializedName(value = "cornerHintText")
        var cornerHintText: String? = null,

        /**
         * 按钮文字
         */
        @SerializedName(value = "claimButtonText")
        var claimButtonText: String? = null,

        /**
         * lbs分类编号
         */
        @SerializedName(value = "classification")
        var classification: String? = null,

        /**
         * 解绑二次弹窗文案
         */
        @SerializedName(value = "unbindingPopupText")
        var unbindingPopupText: String? = null,

        /**
         * 终端类型
         */
        @SerializedName(value = "terminalType")
        var terminalType: Int? = null,

        /**
         * 推广文字
         */
        @SerializedName(value = "promotionText")
        var promotionText: String? = null,

        /**
         * 领取按钮跳转链接
         */
        @SerializedName(value = "claimButtonUrl")
        var claimButtonUrl: String? = null,

        /**
         * 补贴分类图片
         */
        @SerializedName(value = "classificationImg")
        var classificationImg: String? = null,

        /**
         * 微信小程序链接
         */
        @SerializedName(value = "weChatAppUrl")
        var weChatAppUrl: String? = null,

        /**
         * 领取类型：0- 文本 1- 跳转 H5 2- 触发授权
         */
        @SerializedName(value = "claimButtonType")
        var claimButtonType: String? = null,

        /**
         * 补贴分类名称
         */
        @SerializedName(value = "classificationName")
        var classificationName: String? = null,

        /**
         * 左上角提示文字
         */
        @SerializedName(value = "cardLeftTopText")
        var cardLeftTopText: String? = null,

        /**
         * 解绑权限标识（0 =不可解绑，1=可解绑）
         */
        @SerializedName(value = "unbindingPermission")
        var unbindingPermission: String? = null,

        /**
         * 加粗文本
         */
        @SerializedName(value = "cardBoldText")
        var cardBoldText: String? = null,

        /**
         * 认购状态，0  未绑定  1  绑定  4  置灰不可点击
         */
        @SerializedName(value = "claimStatus")
        var claimStatus: String? = null,

        /**
         * 跳转类型：1 微信小程序  0 链接
         */
        @SerializedName(value = "jumpUrlType")
        var jumpUrlType: String? = null
    )

    /**
     * specialComponentType is the field that SPECIAL_COMPONENT_TYPE_BJ matches. guideImageList may
     * be null or of any length, since nothing here enforces the four entries its doc mentions.
     */
    data class BindInfo(

        /**
         * 认领入口携带的入参param url
         */
        @SerializedName(value = "bindingUrl")
        var bindingUrl: String? = null,

        /**
         * 绑定弹窗图片地址
         */
        @SerializedName(value = "bindingImageUrl")
        var bindingImageUrl: String? = null,

        /**
         * 绑定类型
         */
        @SerializedName(value = "specialComponentType")
        var specialComponentType: String? = null,

        @SerializedName(value = "contentText")
        var contentText: String? = null,

        /**
         * 图片地址列表，四宫格图片地址
         */
        @SerializedName(value = "guideImageList")
        var guideImageList: List<String>? = null,

        /**
         * 终端类型
         */
        @SerializedName(value = "terminalType")
        var terminalType: Int? = null,

        /**
         * 微信小程序 id
         */
        @SerializedName(value = "weChatAppId")
        var weChatAppId: String? = null,

        /**
         * 微信小程序链接
         */
        @SerializedName(value = "weChatAppUrl")
        var weChatAppUrl: String? = null,

        /**
         * 按钮图片地址
         */
        @SerializedName(value = "weChatAppButtonImg")
        var weChatAppButtonImg: String? = null,

        /**
         * 按钮文案
         */
        @SerializedName(value = "weChatAppButtonText")
        var weChatAppButtonText: String? = null,

        /**
         * 跳转类型：1 微信小程序  0 链接
         */
        @SerializedName(value = "jumpUrlType")
        var jumpUrlType: String? = null

    )

    /**
     * Each string constant is a possible value of a String? field above. A null field equals none
     * of them, so a check such as type == TYPE_BJ is simply false when the key was missing.
     */
    companion object {
        /** app 终端类型   */
        const val TERMINAL_TYPE_APP = 2

        /** type 取值  */
        const val TYPE_BJ = "1"
        // TYPE_SZ is the value "2" for the top-level type field.
        const val TYPE_SZ = "2"
        // TYPE_UPDATE is the value "3" for the top-level type field.
        const val TYPE_UPDATE = "3"

        /** 需要实名认证  */
        const val NEED_REAL_NAME = "1"

        /** 认购状态，0  未绑定  1  绑定  4  置灰不可点击   */
        const val CLAIM_STATUS_UN_BIND = "0"
        // CLAIM_STATUS_LENOVO_BIND is the value "1" for claimStatus.
        const val CLAIM_STATUS_LENOVO_BIND = "1"
        // CLAIM_STATUS_THIRD_BIND is "2", a value that claimStatus can hold besides the 0, 1 and 4
        // listed in the field's own doc.
        const val CLAIM_STATUS_THIRD_BIND = "2"
        // CLAIM_STATUS_DISABLE is "4", which the field doc describes as the grey, non-clickable
        // state.
        const val CLAIM_STATUS_DISABLE = "4"

        /** 解绑权限标识（0 =不可解绑，1=可解绑）   */
        const val UNBIND_ENABLE = "1"

        /** 领取按钮类型：0- 文本 1- 跳转 H5 2- 触发授权   */
        const val CLAIM_BUTTON_TYPE_GO_H5 = "1"
        // The text button type "0" has no constant here, so only "1" and "2" can be matched by
        // name.
        const val CLAIM_BUTTON_TYPE_TRIGGER_BIND = "2"

        /**
         * 北京版本特殊处理的绑定组件类型
         */
        const val SPECIAL_COMPONENT_TYPE_BJ = "bjBind"
    }

}
