package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/***
 * 参数列表
 */
data class Param(@SerializedName("paramName")
                 val paramName: String? = null, @SerializedName("paramValue") var paramValue: String? = null) : Serializable
