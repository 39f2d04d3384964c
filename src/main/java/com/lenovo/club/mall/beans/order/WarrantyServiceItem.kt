/*
 * Holds one warranty service entry. Gson maps the JSON keys type, code, day and description onto
 * its nullable fields.
 */
package com.lenovo.club.mall.beans.order

import com.google.gson.annotations.SerializedName

data class WarrantyServiceItem(
        @SerializedName("type")
        var type: Int? = null,
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("day")
        var day: Int? = null,
        @SerializedName("description")
        var description: String? = null
)
