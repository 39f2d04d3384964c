/*
 * Pairs a title with a list of DeliveryAddressV2MethodEntity options; the list defaults to empty
 * rather than null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class DeliveryAddressV2Method(


@SerializedName("title")
var title: String? = null,
@SerializedName("list")
var list: List<DeliveryAddressV2MethodEntity> = emptyList()
)
