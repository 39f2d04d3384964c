/*
 * Holds checkout settings whose properties match upper-case JSON keys for Gson.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class Attachment(
    val ADDRESS_LEVEL: String,
    val AGREE_PROTOCOL: List<Any>,
    @SerializedName("BOTTOM_PRICE")
    val BOTTOM_PRICE: BOTTOMPRICE,
    val CHECKOUT_NOTICE_TOP: String,
    @SerializedName("COUPON_LIST_PARAM")
    val COUPON_LIST_PARAM: String,
    val COUPON_LIST_TOKEN: String,
    val INVOICE_COLLECTION_PHONE_DEFAULT: String,
    val INVOICE_NOTICE_TOP: String
)
