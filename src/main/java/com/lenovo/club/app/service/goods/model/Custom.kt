/*
 * A Gson-mapped custom option extending StateSupport; customizeInfo has no SerializedName, so its
 * JSON key is its property name.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Custom(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("promotion")
    var promotion: String? = null,
    var customizeInfo: Any? = null
) : StateSupport(), Serializable {

    companion object {
        /**
         * These are codes for type, which defaults to 0 and so matches none of them.
         */
        const val TYPE_A = 1
        const val TYPE_C = 2
        const val TYPE_L = 3
        const val TYPE_Z_PHONE_HINGE = 4
    }
}
