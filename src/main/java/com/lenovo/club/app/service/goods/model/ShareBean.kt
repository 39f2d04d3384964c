/*
 * Carries what a share action needs for a goods item or activity: text, image path, link, prices
 * and which share channels are supported. Gson can fill the constructor properties by their JSON
 * names, while formatBean builds an instance by hand from a JSON string through JsonWrapper.
 * formatBean reads every constructor field plus activityType and activityId. The other body
 * properties, such as shareSource and the C2C partner fields, are never filled by formatBean and
 * are left for callers to assign afterwards.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.util.JsonWrapper

import java.io.Serializable

/**
 * Every parameter has a default, so the no-argument ShareBean() that formatBean uses is valid; the
 * four flags start as false.
 */
data class ShareBean(@SerializedName("picpath") var picpath: String? = null,
                     @SerializedName("code") var code: String? = null,
                     @SerializedName("miaoshu") var miaoshu: String? = null,
                     @SerializedName("isSupportCommand") var isSupportCommand: Boolean = false,
                     @SerializedName("faName") var faName: String? = null,
                     @SerializedName("title") var title: String? = null,
                     @SerializedName("shareType") var shareType: String? = null,
                     @SerializedName("url") var url: String? = null,
                     @SerializedName("activityPrice") var activityPrice: String? = null,
                     @SerializedName("isSupportMiniProgram") var isSupportMiniProgram: Boolean = false,
                     @SerializedName("isSupportPlaybill") var isSupportPlaybill: Boolean = false,
                     @SerializedName("isGetSiteSpreadSharing") var isGetSiteSpreadSharing: Boolean = false,
                     @SerializedName("basePrice") var basePrice: String? = null) : Serializable {

    /**
     * Properties declared in the body are outside the generated equals, hashCode and copy, so
     * beans that differ only here compare equal, and copy() resets these properties to their
     * initial values.
     */
    var shareSource: String? = null
    var activityType: Int = 0
    var activityId: String? = null
    var c2cPartnerShareTitle: String? = null      //C2C合伙人分享标题
    var c2cPartnerShareContent: String? = null        //C2C合伙人分享内容
    var c2cPartnerShareCash: String? = null           //C2C合伙人可赚取金额
    var c2cPartnerShareRightsPoints: String? = null   //C2C合伙人可赚取权益分
    var c2cPartnerActivityEndTime: String? = null  //c2c合伙人活动结束时间
    var c2cActivityId: String? = null// c2C活动ID
    var c2cGroupId: String? = null //c2c活动组ID
    var articleId: String? = null

    /**
     * Written by hand because the generated version would list only constructor properties; this
     * one prints the body properties too.
     */
    override fun toString(): String {
        return "ShareBean(picpath=$picpath, code=$code, miaoshu=$miaoshu, isSupportCommand=$isSupportCommand" +
                ", faName=$faName, title=$title, shareType=$shareType, url=$url, activityPrice=$activityPrice" +
                ", isSupportMiniProgram=$isSupportMiniProgram, isSupportPlaybill=$isSupportPlaybill" +
                ", isGetSiteSpreadSharing=$isGetSiteSpreadSharing, basePrice=$basePrice, shareSource=$shareSource" +
                ", activityType=$activityType, activityId=$activityId, c2cPartnerShareTitle=$c2cPartnerShareTitle" +
                ", c2cPartnerShareContent=$c2cPartnerShareContent, c2cPartnerShareCash=$c2cPartnerShareCash" +
                ", c2cPartnerShareRightsPoints=$c2cPartnerShareRightsPoints" +
                ", c2cPartnerActivityEndTime=$c2cPartnerActivityEndTime, c2cActivityId=$c2cActivityId" +
                ", c2cGroupId=$c2cGroupId, articleId=$articleId)"
    }

    companion object {
        /**
         * 转换返回的Json串，获取想分享到第三方所需的内容
         */
        @JvmStatic
        @Throws(MatrixException::class)
        fun formatBean(json: String?): ShareBean? {
            // Null or empty input returns null before any parsing; a whitespace-only string still
            // reaches JsonWrapper.
            if (json == null || json.isEmpty()) {
                return null
            }
            // No exception is caught here, so anything the JsonWrapper calls throw goes straight
            // to the caller.
            val jw = JsonWrapper(json)
            val bean = ShareBean()
            bean.picpath = jw.getString("picpath")
            bean.url = jw.getString("url")
            bean.miaoshu = jw.getString("miaoshu")
            bean.title = jw.getString("title")
            bean.code = jw.getString("code")
            bean.isSupportMiniProgram = jw.getBoolean("isSupportMiniProgram")
            bean.isSupportCommand = jw.getBoolean("isSupportCommand")
            bean.isSupportPlaybill = jw.getBoolean("isSupportPlaybill")
            bean.shareType = jw.getString("shareType")
            bean.activityPrice = jw.getString("activityPrice")
            bean.basePrice = jw.getString("basePrice")
            bean.faName = jw.getString("faName")
            bean.isGetSiteSpreadSharing = jw.getBoolean("isGetSiteSpreadSharing")
            // These are the only body properties set here; all the others keep their null initial
            // values.
            bean.activityType = jw.getInt("activityType")
            bean.activityId = jw.getString("activityId")
            return bean
        }
    }
}
