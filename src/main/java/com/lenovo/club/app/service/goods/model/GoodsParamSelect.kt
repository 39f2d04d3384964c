package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * 配件参数项
 */
data class GoodsParamSelect(
    val value: Int = 13001,
    val valueId: Int = 0,
    /**
     * 单位
     */
    @SerializedName("unit")
    var unit: String? = null,
    /**
     * 操作系统
     */
    @SerializedName("os")
    val os: String? = null,
    /**
     * 规格
     */
    @SerializedName("specInfo")
    val specInfo: String? = null,
    @SerializedName("label")
    val label: String? = null,
    /**
     * 描述参数名称
     */
    @SerializedName("option")
    val option: String? = null,
    var num: Int = 1,
    var layerSpecInfo: String = "",
    var services: ArrayList<ServiceDesc> = arrayListOf(),
    val selectList: ArrayList<Option> = arrayListOf(),
    var customizeAInfo: Any? = null,
    var customizeCInfo: Any? = null,
    var customizeLInfo: Any? = null,
    var customizeZInfo: Any? = null
) : AbsGoods(value, valueId)
