/*
 * One entry in DeliveryAddressV2Method's list, with typeName, integer type, desc and buttonName;
 * type is zero and strings null when absent.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class DeliveryAddressV2MethodEntity(


@SerializedName("typeName")
var typeName: String? = null,
@SerializedName("type")
var type: Int = 0,
@SerializedName("desc")
var desc: String? = null,
@SerializedName("buttonName")
var buttonName: String? = null
)
