package com.lenovo.club.app.service.agent.model

/**
 *  数据包含商品信息和商贸信息
 */
data class ACallBusinessMsg(
    val mall_list: List<Mall>? = null, //商贸信息
    val product_list: List<Product>? = null // 商品信息
)
