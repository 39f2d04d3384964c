package com.lenovo.club.app.ai.bean

//商品配置项
data class GoodsConfigInfo(
    val code: String = "",
    val url: String = "",
    val pcDetailUrl: String = "",
    val wapDetailUrl: String = "",
    val imgUrl: String = "",
    val brief: String = "",
    val name: String = "",
    val basePrice: String = "",
    val deliveryPrice: String = "",
    val tags: List<String> = listOf(),
    //销售量
    val sales: Int = 0,
    //该字段代表当前类目目录级
    val categoryLevel: String = "",
    val points: String = "",
    //是否为指定品
    val selected: Boolean = false
)
