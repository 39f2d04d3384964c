/*
 * Product entry with string prices, detail URLs, sales count, tags and per-item recommendation
 * scores.
 */
package com.lenovo.club.app.service.agent.model

data class BusinessItem(
    val basePrice: String,
    val categoryLevel: String,
    val code: String,
    val deliveryPrice: String,
    val item_code: String,
    val name: String,
    val orderBy: String,
    val pcDeliveryPrice: String,
    val pcDetailUrl: String,
    val pnum: String,
    val recommendDDegree: String,
    val recommend_score: List<RecommendScore>,
    val sales: Int,
    val spuId: String,
    val spuName: String,
    val tags: List<String>,
    val url: String,
    val wapDeliveryPrice: String,
    val brief:String?=null
)
