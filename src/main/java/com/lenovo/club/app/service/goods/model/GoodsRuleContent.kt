package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * description  : 支持服务标签数据封装
 */
data class GoodsRuleContent(@SerializedName("label")
                            var label: String? = null,
                            @SerializedName("content")
                            var content: String? = null,
                            @SerializedName("labelImage")
                            var labelImage: String? = null) : Serializable
