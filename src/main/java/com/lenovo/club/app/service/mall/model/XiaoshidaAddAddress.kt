/*
 * Wraps an add-address reply: status and message strings, plus the nested result object read from
 * JSON key "data".
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

data class XiaoshidaAddAddress(@SerializedName("status") var status: String? = null,
                               @SerializedName("message") var message: String? = null,
                               @SerializedName("data") var resultData: XiaoshidaAddAddressData? = null)
