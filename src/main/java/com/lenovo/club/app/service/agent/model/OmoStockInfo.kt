/*
 * Models a JSON payload that Gson parses. Each property is tied to its JSON key by
 * @SerializedName, so Kotlin names can be renamed freely, but the annotation strings must match
 * the payload keys exactly. The outer class holds a text field, one nested OmoMemberAddrs record
 * and a list of OmoInfo entries.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. Any key missing from the JSON leaves its property null, so callers must null-check
 * each one. Equals, hashCode and copy cover all three properties, and since they are vars,
 * changing one after an instance is put in a hash-based collection changes its hash.
 */
data class OmoStockInfo(
    @SerializedName("dispatchString")
    var dispatchString: String? = null,
    @SerializedName("memberaddrs")
    var memberaddrs: OmoMemberAddrs? = null,
    @SerializedName("stockInfoResults")
    var stockInfoResults: List<OmoInfo>? = null

) {

    /**
     * Flag-like fields differ in type: isdefault and isdeleted are read as Int, while ipLocated,
     * needComplete and validAddress are Boolean. Longitude and latitude stay as String and must be
     * converted before any arithmetic.
     */
    data class OmoMemberAddrs(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("lenovoId")
        var lenovoId: String? = null,
        @SerializedName("addressname")
        var addressname: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("provinceCode")
        var provinceCode: String? = null,
        @SerializedName("provinceNo")
        var provinceNo: String? = null,
        @SerializedName("cityCode")
        var cityCode: String? = null,
        @SerializedName("cityNo")
        var cityNo: String? = null,
        @SerializedName("countyCode")
        var countyCode: String? = null,
        @SerializedName("countyNo")
        var countyNo: String? = null,
        @SerializedName("address")
        var address: String? = null,
        @SerializedName("zip")
        var zip: String? = null,
        @SerializedName("tel")
        var tel: String? = null,
        @SerializedName("mobile")
        var mobile: String? = null,
        @SerializedName("isdefault")
        var isdefault: Int? = null,
        @SerializedName("createtime")
        var createtime: String? = null,
        @SerializedName("createby")
        var createby: String? = null,
        @SerializedName("updatetime")
        var updatetime: String? = null,
        @SerializedName("updateby")
        var updateby: String? = null,
        @SerializedName("isdeleted")
        var isdeleted: Int? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("consigneeType")
        var consigneeType: String? = null,
        @SerializedName("townshipCode")
        var townshipCode: String? = null,
        @SerializedName("townshipNo")
        var townshipNo: String? = null,
        @SerializedName("queryShopId")
        var queryShopId: Int? = null,
        @SerializedName("shopId")
        var shopId: Int? = null,
        @SerializedName("guid")
        var guid: String? = null,
        @SerializedName("addressId")
        var addressId: String? = null,
        @SerializedName("ipLocated")
        var ipLocated: Boolean? = null,
        @SerializedName("longitude")
        var longitude: String? = null,
        @SerializedName("latitude")
        var latitude: String? = null,
        @SerializedName("needComplete")
        var needComplete: Boolean? = null,
        @SerializedName("validAddress")
        var validAddress: Boolean? = null,
    )
}
