/*
 * Top-level envelope: status and message strings plus a nested DeliveryAddressV2Result, each null
 * when the JSON omits it.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class DeliveryAddressV2(


@SerializedName("result")
var result: DeliveryAddressV2Result? = null,
@SerializedName("message")
var message: String? = null,
@SerializedName("status")
var status: String? = null
)
