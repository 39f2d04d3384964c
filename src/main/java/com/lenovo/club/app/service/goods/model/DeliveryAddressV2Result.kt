/*
 * Combines the deliveryMethod section and two DeliveryAddressV2List groups, read from addressList
 * and lecooAddressList, with a title; each part is null when missing.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class DeliveryAddressV2Result(


@SerializedName("deliveryMethod")
var deliveryMethod: DeliveryAddressV2Method? = null,
@SerializedName("addressList")
var addressList: DeliveryAddressV2List? = null,
@SerializedName("lecooAddressList")
var lecooAddressList: DeliveryAddressV2List? = null,
@SerializedName("title")
var title: String? = null
)
