package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 配送价格计算规则
 */
data class GDRADeliveryPriceRule(
    @SerializedName("deliveryPriceDetail")
    var deliveryPriceDetail: List<GDRADeliveryPriceDetail> = emptyList(),
    @SerializedName("bestCouponList")
    var bestCouponList: List<GDRABestCoupon> = emptyList(),
    @SerializedName("originalPrice")
    var originalPrice: GDRAOriginalPrice? = null,
    @SerializedName("offerDetailList")
    var offerDetailList: List<GDRAOfferDetail> = emptyList(),
    @SerializedName("deliveryPrice")
    var deliveryPrice: GDRADeliveryPrice? = null,
    @SerializedName("desc")
    var desc:GDRADesc?=null
) : Serializable
