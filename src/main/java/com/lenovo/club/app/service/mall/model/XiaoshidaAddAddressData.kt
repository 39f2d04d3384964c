/*
 * Nested result of the add-address reply, holding a code string, a message and an address id, all
 * nullable.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

data class XiaoshidaAddAddressData(@SerializedName("code") var code: String? = null,
                               @SerializedName("msg") var msg: String? = null,
                               @SerializedName("addressId") var addressId: String? = null) {
    /**
     * Codes are kept as strings, so checks against code must compare text, not numbers.
     */
    companion object {
        const val CODE_ERROR = "500"
        const val CODE_SUCCESS = "1000"
        const val CODE_SUCCESS_ADD = "1001"
        const val CODE_ADDRESS_FULL = "1005"
        const val CODE_NOT_SUPPORT_XIAOSHIDA = "1013"
        const val CODE_PARAM_ERROR = "1030"
    }
}
