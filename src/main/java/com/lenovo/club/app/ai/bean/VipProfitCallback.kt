/*
 * Builds a rights action payload for Gson, with type 31 by default and optional gift state, coupon
 * and gift code details.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

/**
 * rightsType and buttonType have no defaults, so each caller must pass them; the other fields may
 * stay null.
 */
data class VipProfitCallback(
    @SerializedName("type")
    val type: Int = 31,
    @SerializedName("rightsType")
    val rightsType: Int,
    @SerializedName("buttonType")
    val buttonType: Int,
    @SerializedName("giftState")
    val giftState: String? = null,
    @SerializedName("couponId")
    val couponId: String? = null,
    @SerializedName("couponName")
    val couponName: String? = null,
    @SerializedName("giftCode")
    val giftCode: String? = null
) {
    /**
     * rightsType takes 1 to 3 for goods, service or door, while buttonType takes 1 to 4.
     */
    companion object {
        const val RIGHTS_GOODS = 1
        const val RIGHTS_SERVICE = 2
        const val RIGHTS_DOOR = 3

        const val BUTTON_TYPE_AVA_GOODS = 1
        const val BUTTON_TYPE_RECEIVE_BTN = 2
        const val BUTTON_TYPE_ONE_KEY_RECEIVE_BTN = 3
        const val BUTTON_TYPE_AVA_DOOR = 4
    }
}
