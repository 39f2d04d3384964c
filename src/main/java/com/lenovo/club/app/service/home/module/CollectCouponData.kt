/*
 * Gson maps a coupon-collection reply from JSON, and the companion names three result codes: 0
 * failed, 1 partial success, 2 success.
 */
package com.lenovo.club.app.service.home.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CollectCouponData(
    @SerializedName("result")
    val result: Int? = null, @SerializedName("message")
    val message: String? = null, @SerializedName("failedCouponIds")
    val failedCouponIds: List<String>? = null
) : Serializable {
    /**
     * result is Int?, so a reply without the key leaves it null, matching none of these codes.
     */
    companion object {
        const val RESULT_FAILED = 0
        const val RESULT_PART_SUCCESS = 1
        const val RESULT_SUCCESS = 2

    }
}
