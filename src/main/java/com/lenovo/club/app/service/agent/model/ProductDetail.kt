package com.lenovo.club.app.service.agent.model

// 商品详情
data class ProductDetail(
    val agentPrice: CommonItem,
    val gspecStr: String,
    val paySubtotal: CommonItem,
    val productClassificationId: String, //产品分类
    val productCode: String,
    val productName: String,
    val productNumber: String,
    val productPhoto: String
)
