/*
 * Holds one store or pick-up point entry of a list: distance, opening hours, contact details,
 * address, identifiers and coordinates, all as nullable values.
 */
package com.lenovo.club.app.service.agent.model

/**
 * Coordinates are kept as strings, and distance appears both as a Float and as ready-made text.
 */
data class OmoListItemInfo(
    val omoDistance: Float?,
    val omoBusinessHoursEnd: String?,
    val omoBusinessHours: String?, //营业时间段
    val omoStoreTelephone: String?,
    val omoBusinessHoursBegin: String?,
    val omoPickUpName: String?, //提货点
    val omoDistanceText: String?, // - 距离
    val omoStoreAddress: String?, //门店地址
    val omoPickUpVid: String?,
    val omoStoreName: String?,
    val omoVid: String?,
    val omoLatitude: String?,
    val omoLongitude: String?,
)
