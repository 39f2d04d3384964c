package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * OMO门店信息
 */
data class OmoInfo(
    @SerializedName("storeId") var storeId: Long? = null,
    @SerializedName("storeName") var storeName: String? = null,
    @SerializedName("storeAddress") var storeAddress: String? = null,
    @SerializedName("storeTel") var storeTel: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("distance") var distance: Double? = null,
    @SerializedName("distanceText") var distanceText: String? = null,
    @SerializedName("businessHours") var businessHours: String? = null,
    @SerializedName("businessHoursBegin") var businessHoursBegin: String? = null,
    @SerializedName("businessHoursEnd") var businessHoursEnd: String? = null,
    @SerializedName("deliveryNameList") var deliveryNameList: List<String>? = null,
    @SerializedName("deliveryTypeList") var deliveryTypeList: List<Int>? = null,
    @SerializedName("salesNumber") var salesNumber: Int? = null,
    @SerializedName("stockStatus") var stockStatus: String? = null,
    @SerializedName("stockSufficient") var stockSufficient: Boolean? = null,
    @SerializedName("omoArrivalTimeDesc") var omoArrivalTimeDesc: String? = null,
    @SerializedName("pickupVid") var pickupVid: String? = null,
    @SerializedName("pickupName") var pickupName: String? = null,
    @SerializedName("omoItemId") var omoItemId: String? = null,
    @SerializedName("pictureList") var pictureList: String? = null,
    @SerializedName("qrCodeFlag") var qrCodeFlag: Int? = null,
    @SerializedName("image") var image: String? = null
)
