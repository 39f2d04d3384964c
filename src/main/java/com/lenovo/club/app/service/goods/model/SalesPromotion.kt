/*
 * Wraps a promotion response: a status, a message and a SalesPromotionResult body, each empty when
 * its JSON key is absent.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SalesPromotion(
        @SerializedName("result")
        var result: SalesPromotionResult = SalesPromotionResult(),
        @SerializedName("message")
        var message: String = "",
        @SerializedName("status")
        var status: String = ""
) : Serializable
