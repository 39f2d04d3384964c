/*
 * Describes one goods item's sales and stock details. Gson reads each property from the JSON key
 * named in its @SerializedName, and the whole object is Serializable so it can be passed on as one
 * value. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor, and any key missing from the JSON keeps its default.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only url may be null, so callers must check it; every other field falls back to 0, 0.0, false or
 * an empty string instead.
 */
data class GDRADetail (

        @SerializedName("salesType")
        var salesType: Int = 0,

        @SerializedName("code")
        var code: Int = 0,

        @SerializedName("productGroupId")
        var productGroupId: String = "",

        @SerializedName("marketable")
        var marketable: Int = 0,

        @SerializedName("categoryCode")
        var categoryCode: String="",

        @SerializedName("productTypeId")
        var productTypeId: String="",

        //最大限购
        @SerializedName("maxPurchase")
        var maxPurchase: Int=0,

        @SerializedName("url")
        var url: GDRAUrl? = null,

        @SerializedName("productGroupCode")
        var productGroupCode:String="",

        //当前子商品的物料号
        @SerializedName("materialNumber")
        var materialNumber:String="",

        //是否独立库存
        @SerializedName("isIndependentStock")
        var isIndependentStock:Boolean= false,

        //是否后搭
        @SerializedName("isHouda")
        var isHouda:Boolean= false,

        @SerializedName("faId")
        var faId:String="",

        @SerializedName("buOwner")
        var buOwner:String="",

        @SerializedName("isNeedSN")
        var isNeedSN:Boolean = false,

        @SerializedName("isUpgradeGoods")
        var isUpgradeGoods:Boolean = false,

        @SerializedName("isCombinedGoods")
        var isCombinedGoods:Boolean = false,

        @SerializedName("basePrice")
        var basePrice: Double=0.0,

        @SerializedName("skuId")
        var skuId:String="",

        @SerializedName("isOmo")
        var isOmo:Boolean= false

): Serializable
