/*
 * Holds the Gson-parsed personal customization data for one machine: A-face and C-face price
 * items, machine info and pictures, uploaded print pictures, picture limits and several feature
 * switches. The outer class owns every nested type, and one parsed response fills the whole tree
 * at once. MobileItem lists can nest further through subList. Each property is a nullable var that
 * defaults to null, so keys missing from the JSON stay null and readers must null-check each
 * level. Because every parameter has a default, Kotlin also emits a no-argument constructor that
 * Gson can use.
 */
package com.lenovo.club.app.service.customize.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 个人定制，图片专用的实体类
data class PersonalizationPositionList (
    /*A面*/
    @SerializedName("A面")
    var pTypeA: MutableList<PriceItem>? = null,
    /*C面*/
    @SerializedName("C面")
    var pTypeC: MutableList<PriceItem>? = null,

    /*机型信息*/
    @SerializedName("machineInfo")
    var machineInfo:MachineInfo? = null,

    /*机器图片*/
    @SerializedName("machinePics")
    var machinePics:MachinePics? = null,
    /**
     * 上传打印图片列表
     */
    @SerializedName("customUploadPic")
    var customUploadPics: List<CustomUploadPic?>? = null,
    /*记录上次选中的tab标签*/
    @SerializedName("currentTab")
    var currentTab:List<String>? = null,

    /*个人定制图片限制*/
    @SerializedName("personalPicLimit")
    var personalPicLimit:PicLimit? = null,

    @SerializedName("source")
    var source:Int? = null,
    @SerializedName("picType")
    var picType:Int? = null,
    @SerializedName("typeBrief")
    var typeBrief:String? = null,
    @SerializedName("aiStatus")
    var aiStatus:Int? = null,
    @SerializedName("agreementUrl")
    var agreementUrl:String? = null,
    /*我们ai开关*/
    @SerializedName("aiBetaIconStatus")
    var aiBetaIconStatus:Int? = null,
    // 是否开启百度ai识别,true=开启
    // 百度ai开关
    @SerializedName("isBaiduOpen")
    var baiduOpen:Boolean? = null,

):Serializable{

     /**
      * One uploaded print picture with its price and codes. The outer customUploadPics list is
      * typed List<CustomUploadPic?>, so its elements may be null as well as the list itself. Like
      * each nested type here it is Serializable: Java serialization of the outer object walks into
      * these fields and throws NotSerializableException on any value that is not.
      */
     data class CustomUploadPic(
        @SerializedName("customPicCode")
        var customPicCode: String? = null,
        @SerializedName("fileUrl")
        var fileUrl: String? = null,
        @SerializedName("price")
        var price: Double? = null,
        @SerializedName("tag")
        var tag: String? = null,
        @SerializedName("materialNumber")
        var materialNumber: String? = null,
        @SerializedName("goodsCode")
        var goodsCode: Long? = null
    ):Serializable
    /**
     * One font choice for the customization font list, reached through PriceItem.fontList. The
     * selected flag is declared in the class body, outside the primary constructor. Data-class
     * equals, hashCode, copy and toString therefore ignore it. Two fonts that differ only in
     * selection compare equal, and copy() returns an item whose selected is false.
     */
    data class CustomizeFontFamilyItem(
        /**
         * 字体名称
         */
        @SerializedName("fontName")
        var fontName: String? = null,
        /**
         * 字体编号
         */
        @SerializedName("fontId")
        var fontId: String? = null,

        /**
         * 字体文件
         */
        @SerializedName("ttfUrl")
        var ttfUrl: String? = null

    ):Serializable {
        /**
         * 个性定制字体列表，是否选中code
         */
        var selected = false
    }
    /*机型信息*/
    data class MachineInfo(
        /*机型名称*/
        @SerializedName("machineTitle")
        var machineTitle: String? = null,

        /*机型type*/
        @SerializedName("machineType")
        var machineType: String? = null,

        /*机型规格名称*/
        @SerializedName("machineName")
        var machineName: String? = null,

        /*机型图片 */
        @SerializedName("url")
        var url: String? = null,

        /*机器类型L:台式机,C:笔记本,Z:手机合盖样机,T:PAD*/
        @SerializedName("machineProductType")
        var machineProductType: String? = null,

        /*右侧区域最大占比*/
        @SerializedName("right_ratio")
        var rightRatio: String? = null,

        /*中心区域最小占比*/
        @SerializedName("center_ratio")
        var centerRatio: String? = null,

        @SerializedName("mobileList")
        var mobileList: MutableList<MobileItem>? = null,

        /*手机合盖样机，印刷图片url,*/
        @SerializedName("ptUrl")
        var ptUrl: String? = null,
    ): Serializable {
        /**
         * These match the codes documented on machineProductType. They are plain strings, so a
         * comparison is case-sensitive: "t" matches none of them.
         */
        companion object{
            const val PRODUCT_TYPE_PAD = "T"
            const val PRODUCT_TYPE_PHONE_HINGE = "Z"
            const val PRODUCT_TYPE_LAPTOP = "C"
            const val PRODUCT_TYPE_DESKTOP = "L"

        }
    }


     /**
      * One phone printing option. subList holds more MobileItem objects, so the options form a
      * tree that callers walk level by level. As with the font item, selected sits outside the
      * constructor and is not part of equality or copy().
      */
     data class MobileItem(
        /*印刷类型*/
        @SerializedName("ptMode")
        var ptMode: String? = null,

        /*tab标签*/
        @SerializedName("tabTitle")
        var tabTitle: String? = null,

        /*tab二级标签title*/
        @SerializedName("ptWord")
        var ptWord: String? = null,

        /*tab二级标签code*/
        @SerializedName("ptType")
        var ptType: String? = null,

        /*个样机，印刷预览图*/
        @SerializedName("ptEffectUrl")
        var ptEffectUrl: String? = null,

        /*个样机，印刷图片*/
        @SerializedName("ptPicCode")
        var ptPicCode: String? = null,

        /*个样机，印刷图片URL*/
        @SerializedName("ptUrl")
        var ptUrl: String? = null,

        /*标签描述*/
        @SerializedName("tabContent")
        var tabContent: String? = null,

        @SerializedName("subList")
        var subList: MutableList<MobileItem>? = null,

        @SerializedName("ptNoce")
        var ptNoce: String? = null,

        ): Serializable {
        /**
         * Compared as strings against ptMode. A ptMode of null or of any other value matches
         * neither constant.
         */
        companion object{
            const val PT_MODE_OFFICIAL_SIGNATURE = "3"
            const val PT_MODE_CUSTOM = "2"
        }

        /**
         * 手机印刷--是否选中code
         */
        var selected = false
    }
    /*机型图片*/
     data class MachinePics (
        /*a面LOGO图*/
        @SerializedName("aLogoPic")
        var aLogoPic: String? =null,

        /*a面图*/
        @SerializedName("aPic")
        var aPic: String? =null,

        /*a面非印刷图*/
        @SerializedName("aNotNeedPrintPic")
        var aNotNeedPrintPic: String? =null,

        /*c面图*/
        @SerializedName("cPic")
        var cPic: String? =null ,
        /*定制物料编码*/
        @SerializedName("materialNumber")
        var materialNumber: String? =null ,
        @SerializedName("activityPrice")
        var activityPrice: Double? =null ,
        @SerializedName("originalPrice")
        var originalPrice: Double? =null ,
        @SerializedName("deskTop_bottom")
        var desktopBottom: String? =null ,
        @SerializedName("deskTop_right")
        var desktopRight: String? =null ,
        @SerializedName("deskTop_left")
        var desktopLeft: String? =null ,
        @SerializedName("deskTop_top")
        var desktopTop: String? =null ,
        @SerializedName("deskTop_print")
        var desktopPrint: String? =null ,
        @SerializedName("limitSize")
        var limitSize: MutableList<Int>? =null ,

    ): Serializable

     /**
      * Size bounds for personal pictures, each nullable Int as sent. Nothing here checks that
      * minSize is at most maxSize.
      */
     data class PicLimit(
        /*打印图片长度*/
        @SerializedName("length")
        var length: Int? = null,
        @SerializedName("width")
        var width: Int? = null,
        @SerializedName("minSize")
        var minSize: Int? = null,
        @SerializedName("maxSize")
        var maxSize: Int? = null,
     ):Serializable

     /**
      * One customization choice on the A or C face, holding a base price, an optional activity
      * price and a display text. Choosing between the two prices, or falling back when
      * activityPrice is null, is left to the caller.
      */
     data class PriceItem(
        /*定制项的金额*/
        @SerializedName("price")
        var price: Double? = null,
        /*定制项的code*/
        @SerializedName("code")
        var code: Long? = null,
        /*定制项的类型*/
        @SerializedName("personalType")
        var personalType: String? = null,
        /*定制项的名称*/
        @SerializedName("priceName")
        var priceName: String? = null,
        /*定制项的价格文字描述*/
        @SerializedName("showPrice")
        var showPrice: String? = null,
        /*活动价*/
        @SerializedName("activityPrice")
        var activityPrice: Double? = null,
        /**
         * 个性定制字体列表数据
         */
        @SerializedName("fontList")
        var fontList: MutableList<CustomizeFontFamilyItem>? = null,

        @SerializedName("pttype")
        var pttype: Int? = null,
    ):Serializable
}
