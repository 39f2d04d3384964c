/*
 * Groups a review summary, a list of review entries and two links, as parsed by Gson.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * evaluateList starts as an empty mutable list, so entries can be appended directly.
 */
data class Evaluate(
    @SerializedName("total")
    var total: Total? = null,
    @SerializedName("commentPageUrl")
    var commentPageUrl: String? = null,
    @SerializedName("evaluateList")
    var evaluateList: MutableList<EvaluateList> = mutableListOf(),
    @SerializedName("evaluateLink")
    var evaluateLink: String? = null
) : Serializable
