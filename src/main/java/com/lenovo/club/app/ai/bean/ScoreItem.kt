package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

/**
 * 评测结果
 * */
data class ScoreItem(
    @SerializedName("requirements") val requirements: String = "",
    @SerializedName("product_features") var productFeatures: String = "",
    @SerializedName("is_satisfied") var isSatisfied: Boolean = false
)
