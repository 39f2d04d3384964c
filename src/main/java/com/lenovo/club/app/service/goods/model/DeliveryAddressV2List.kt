/*
 * Groups Consignee entries from the mall model package under a title and an integer type; list
 * defaults to empty, type to zero.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import com.lenovo.club.app.service.mall.model.Consignee

data class DeliveryAddressV2List(


@SerializedName("list")
var list: List<Consignee> = emptyList(),
@SerializedName("title")
var title: String? = null,
@SerializedName("type")
var type: Int = 0
)
