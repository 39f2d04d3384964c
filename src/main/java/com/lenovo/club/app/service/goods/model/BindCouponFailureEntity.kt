/*
 * Holds failed coupon binds read from JSON; because failReasons is Any?, Gson fills it with
 * whatever map, list, string or number the JSON holds.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class BindCouponFailureEntity(
    @SerializedName("bindFailCouponids") var bindFailCouponids: MutableList<String>? = null,
    @SerializedName("failReasons") var failReasons: Any? = null,
)
