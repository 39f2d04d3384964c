/*
 * Holds one service option for a goods item, with Gson mapping each property from the JSON key of
 * the same name.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only code lacks a default and must be passed; every other field starts as null.
 */
data class ServiceDesc(@SerializedName("code")
                       var code: String?,

                       @SerializedName("price")
                       var price: String? = null,

                       @SerializedName("serviceGoodsName")
                       var serviceGoodsName: String? = null,

                       @SerializedName("serviceGoodsBrief")
                       var serviceGoodsBrief: String? = null,

                       @SerializedName("discountMessage")
                       var discountMessage: String? = null) : StateSupport(), Serializable
