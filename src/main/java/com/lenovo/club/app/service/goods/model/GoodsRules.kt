package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * description  : 支持服务
 */
data class GoodsRules(@SerializedName("result")
                      var result: GoodsRulesResult? = null,
                      @SerializedName("message")
                      var message: String? = null,
                      @SerializedName("status")
                      var status: String? = null) : Serializable
