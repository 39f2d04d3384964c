/*
 * Holds one store record: address, opening hours, coordinates, distances, web links, phone, store
 * type labels, appointment times and sale and service scopes, as fields only.
 */
package com.lenovo.club.app.service.agent.model

/**
 * Coordinates and distance are strings while lineDistance is an Int, and field names mix
 * snake_case with camelCase.
 */
data class Mall(
    val address: String,
    val appointmentTimes: List<AppointmentTime>,
    val business_hours: String,
    val cityName: String,
    val closingTime: String,
    val distance: String,
    val id: String,
    val latitude: String,
    val lineDistance: Int,
    val longitude: String,
    val mall_type: String,
    val name: String,
    val openingTime: String,
    val pcUrl: String,
    val phone_number: String,
    val saleShopType: String,
    val saleStoreBusinessType: String,
    val sale_mall_scope: SaleMallScope,
    val service_mall_scope: ServiceMallScope,
    val store_type_label: String,
    val store_type_raw: String,
    val wapUrl: String
)
