/*
 * Holds one store's details as Gson reads them from JSON. Each property is tied to its JSON key by
 * @SerializedName, which mixes snake_case and camelCase keys. Coordinates and distance are kept as
 * strings, while lineDistance is an Int. Serializable lets the object, with its nested appointment
 * list and scope objects, pass through Java serialization, provided those nested types are
 * serializable too.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this class without calling its Kotlin constructor, because the class has no no-arg
 * constructor. So if the JSON lacks appointmentTimes, that field ends up null, not the empty
 * default, and any missing key leaves a non-null field holding null.
 */
data class CouponStoreInfo(
        @SerializedName("address")
        val address: String,
        @SerializedName("appointmentTimes")
        val appointmentTimes: MutableList<AppointmentTime> = mutableListOf(),
        @SerializedName("business_hours")
        val businessHours: String,
        @SerializedName("cityName")
        val cityName: String,
        @SerializedName("closingTime")
        val closingTime: String,
        @SerializedName("distance")
        val distance: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("latitude")
        val latitude: String,
        @SerializedName("lineDistance")
        val lineDistance: Int,
        @SerializedName("longitude")
        val longitude: String,
        @SerializedName("mall_type")
        val mallType: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("openingTime")
        val openingTime: String,
        @SerializedName("pcUrl")
        val pcUrl: String,
        @SerializedName("phone_number")
        val phoneNumber: String,
        @SerializedName("saleShopType")
        val saleShopType: String,
        @SerializedName("sale_mall_scope")
        val saleMallScope: SaleMallScope,
        @SerializedName("service_mall_scope")
        val serviceMallScope: ServiceMallScope,
        @SerializedName("wapUrl")
        val wapUrl: String
) : Serializable
