/*
 * Satisfaction flag plus product features and requirements text, named in snake_case.
 */
package com.lenovo.club.app.service.agent.model

data class RecommendScore(
    val is_satisfied: Boolean,
    val product_features: String,
    val requirements: String
)
