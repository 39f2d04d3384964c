/*
 * Groups five optional goods rules that Gson reads from JSON; any rule whose key is missing stays
 * null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The preSell_1Rule key fills preSellCandidateRule.
 */
data class GoodsRulesResult(
    @SerializedName("personalRule")
    var personalRule: GoodsRule? = null,
    @SerializedName("preSellRule")
    var preSellRule: GoodsRule? = null,
    @SerializedName("priceRule")
    var priceRule: GoodsRule? = null,
    @SerializedName("preSell_1Rule")
    var preSellCandidateRule: GoodsRule? = null,
    @SerializedName("lecooRule")
    var lecooRule: GoodsRule? = null
) : Serializable
