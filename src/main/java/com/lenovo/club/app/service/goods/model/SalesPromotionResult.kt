/*
 * Body of a promotion response: a title and the list of SalesPromotionMsg groups, both empty by
 * default.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SalesPromotionResult(
        @SerializedName("promotionMsg")
        var promotionMsg: List<SalesPromotionMsg> = listOf(),
        @SerializedName("title")
        var title: String = ""
) : Serializable
