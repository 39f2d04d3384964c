/*
 * Models the extra part of a goods-detail response. Gson maps each JSON key named in a
 * SerializedName annotation onto its property, and fills nested objects such as detail, material
 * and layer the same way. Instances are Serializable, so any non-null nested object must also be
 * Serializable to be written.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. Keys missing from the JSON then keep these defaults: cartNum stays 0, and text starts as a
 * new empty map for each instance. As a data class, equals and copy cover every property.
 */
data class GoodsDetailResultAdditional(
        @SerializedName("cartNum") var cartNum: Int = 0,
        @SerializedName("gcode") var gcode: String = "",
        @SerializedName("isReducePrice") var isReducePrice: Boolean = false,
        @SerializedName("limitPurchaseNum") var limitPurchaseNum: Int = 0,
        // 客服链接
        @SerializedName("customerUrl") var customerUrl: String = "",
        // 当前商品缓存类型
        @SerializedName("biz") var biz: String = "",
        // 返回标签
        @SerializedName("text") var text: HashMap<String, String>? = HashMap(),
        // 折后价下的标签直接展示标识 0:不展示  1:展示
        @SerializedName("pricePosition") var pricePosition: Int = 0,
        // 核心参数对比(0:不可以，1：可以)
        @SerializedName("coreParamsCompare") var coreParamsCompare: Int = 0,
        // 微信分享图
        @SerializedName("thumbnail") var thumbnail: String = "",
        // 超低价配置商品的配送规则
        @SerializedName("deliveryPriceRule") var deliveryPriceRule: GDRADeliveryPriceRule? = null,
        // 当前时间
        @SerializedName("currentTime") var currentTime: Long = 0,
        // 是否pk商品
        @SerializedName("isPk") var isPk: Boolean = false,
        // 是否被收藏 0没收藏，1已收藏
        @SerializedName("favoritesStatus") var favoritesStatus: String = "",
        // 降价推送是否被打开
        @SerializedName("isReducePriceTop") var isReducePriceTop: Boolean = false,
        @SerializedName("detail") var detail: GDRADetail = GDRADetail(),
        // 构件信息
        @SerializedName("material") var material: Material? = null,
        // 金刚位置
        @SerializedName("layer") var layer: Layer? = null,
        // 时租图片
        @SerializedName("hourlyImage") var hourlyImage: String? = null,
        // 商品对应乐酷关系
        @SerializedName("lecooRelation") var lecooRelation: String? = null,
        // 乐酷码，用于木马动效返回
        @SerializedName("lecooCode") var lecooCode: String? = null,
        // 时租上方flag标识
        @SerializedName("isHourlyReach") var isHourlyReach: Boolean = false

) : Serializable
