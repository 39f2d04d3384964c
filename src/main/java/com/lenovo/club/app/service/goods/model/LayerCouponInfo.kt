/*
 * Link name and URL pair mapped by Gson; both are nullable.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LayerCouponInfo(
    @SerializedName("linkUrl") var linkUrl: String? = null,
    @SerializedName("linkName") var linkName: String? = null
) : Serializable
