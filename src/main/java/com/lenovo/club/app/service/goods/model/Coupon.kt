/*
 * Describes a Gson-mapped coupon with thumbnails, a type name, a name and a numeric type that
 * defaults to 1.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coupon(
    @SerializedName("thumbnail")
    var thumbnailList: ArrayList<String> = ArrayList(),
    @SerializedName("typeName")
    var typeName: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: Int = 1
) : Serializable {

    companion object {
        /**
         * A named type code, distinct from the default type of 1.
         */
        const val TYPE_NATIONAL_SUBSIDY = 11
    }
}
