/*
 * Gson-mapped model of a reply holding a status pair (rc, rm) and a list of product entries, each
 * with goods details, tags, parameter rows and requirement checks. @SerializedName fixes each JSON
 * key, so recommendScore and productFeatures read the keys recommendScores and product_features.
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor and keys absent
 * from the JSON keep their defaults.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields default to null, so callers must null-check rc, rm and data before use.
 */
data class AiConfigCompareCardResult(
    @SerializedName("rc")
    var rc: Int? = null,
    @SerializedName("rm")
    var rm: String? = null,
    @SerializedName("data")
    var `data`: List<Data>? = null
){
    /**
     * One product entry; recommendScore defaults to an empty list, so a missing recommendScores
     * key gives an empty list, not null.
     */
    data class Data (
        @SerializedName("series")
        var series: String? = null,
        @SerializedName("goodsInfo")
        var goodsInfo: GoodsInfo? = null,
        @SerializedName("promotionTags")
        var promotionTags: List<String>? = null,
        @SerializedName("recommDegree")
        var recommDegree: String? = null,
        @SerializedName("configList")
        var configList: List<Config>? = null,
        @SerializedName("recommendScores")
        val recommendScore: List<ScoreItemS> = emptyList(),
    ){
        /**
         * basePrice and deliveryPrice default to empty strings while the other prices default to
         * null; all prices stay unparsed strings.
         */
        data class GoodsInfo (
            @SerializedName("code")
            var code: String? = null,
            @SerializedName("url")
            var url: String? = null,
            @SerializedName("pcDetailUrl")
            var pcDetailUrl: String? = null,
            @SerializedName("wapDetailUrl")
            var wapDetailUrl: String? = null,
            @SerializedName("imgUrl")
            var imgUrl: String? = null,
            @SerializedName("brief")
            var brief: String? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("basePrice")
            var basePrice: String = "",
            @SerializedName("deliveryPrice")
            var deliveryPrice: String = "",
            @SerializedName("pcDeliveryPrice")
            var pcDeliveryPrice: String? = null,
            @SerializedName("wapDeliveryPrice")
            var wapDeliveryPrice: String? = null,
            @SerializedName("tags")
            var tags: List<String>? = null,
            @SerializedName("sales")
            var sales: Int? = null,
            @SerializedName("categoryLevel")
            var categoryLevel: String? = null
        )
        /**
         * One parameter row, keyed by parameterId, with a name and a value, each nullable.
         */
        data class Config (
            @SerializedName("parameterId")
            var parameterId: String? = null,
            @SerializedName("parameterName")
            var parameterName: String? = null,
            @SerializedName("parameterValue")
            var parameterValue: String? = null
        )
    }

    /**
     * Declared directly inside AiConfigCompareCardResult, not inside Data, though Data lists it;
     * isSatisfied is false when its key is missing.
     */
    data class ScoreItemS(
        @SerializedName("requirements")
        val requirements: String = "",
        @SerializedName("product_features")
        var productFeatures: String = "",
        @SerializedName("is_satisfied")
        var isSatisfied: Boolean = false,
    )
}
