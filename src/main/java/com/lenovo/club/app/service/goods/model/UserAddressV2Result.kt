/*
 * Gson-mapped response for a user-address query: status and message wrap a nested result holding
 * delivery-method choices and two consignee address lists. Each list section carries its own title
 * and integer type. Nullable fields default to null and lists start empty. The Consignee entries
 * come from the mall model package.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import com.lenovo.club.app.service.mall.model.Consignee

data class UserAddressV2Result (

    @SerializedName("result")
    var result: Result? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("status")
    var status: String? = null
) {
    /**
     * The addressList and lecooAddressList fields share the AddressList shape, so both parse the
     * same way and can be told apart only by field or type.
     */
    data class Result (
        @SerializedName("deliveryMethod")
        var deliveryMethod: DeliveryMethod? = null,

        @SerializedName("addressList")
        var addressList: AddressList? = null,

        @SerializedName("lecooAddressList")
        var lecooAddressList: AddressList? = null,

        @SerializedName("title")
        var title: String? = null
    )
    /**
     * The list field starts empty rather than null, so it can be iterated without a null check
     * when its key is absent.
     */
    data class AddressList (

        @SerializedName("list")
        var list: List<Consignee> = emptyList(),

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("type")
        var type: Int = 0
    )
    data class DeliveryMethod (

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("list")
        var list: List<DeliveryMethodItem> = emptyList()
    )
    /**
     * One delivery option; type is a plain integer code that defaults to 0, and the rest is
     * display text.
     */
    data class DeliveryMethodItem (

        @SerializedName("typeName")
        var typeName: String? = null,

        @SerializedName("type")
        var type: Int = 0,

        @SerializedName("desc")
        var desc: String? = null,

        @SerializedName("buttonName")
        var buttonName: String? = null
    )
}
