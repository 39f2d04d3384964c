/*
 * Carries a delivery address as mutable Gson-bound fields, each nullable and defaulting to null,
 * so an empty instance can be built and filled field by field.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Province, city, county and township each have both a No and a Code field. Every value, id
 * included, is a string, and data-class equality compares all thirteen fields.
 */
data class DispatchAddr(
    @SerializedName("cityNo")
    var cityNo: String? = null,
    @SerializedName("townshipCode")
    var townshipCode: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("provinceCode")
    var provinceCode: String? = null,
    @SerializedName("cityCode")
    var cityCode: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("countyCode")
    var countyCode: String? = null,
    @SerializedName("lenovoId")
    var lenovoId: String? = null,
    @SerializedName("provinceNo")
    var provinceNo: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("countyNo")
    var countyNo: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("townshipNo")
    var townshipNo: String? = null
) : Serializable
