/*
 * Gson fills these nullable strings from the JSON keys province, city, county and township.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null.
 */
data class CodeData(
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("county")
    var county: String? = null,
    @SerializedName("township")
    var township: String? = null
)
