/*
 * Holds the Gson-mapped model of a response that pairs a member's delivery address with nearby
 * stores, plus named integer codes for reading its store-type and scenario fields. Result is the
 * root: it holds a list of Store and one Memberaddrs, with StoreType entries and a DescEnum whose
 * DescEnumItem entries carry an AddressInfo. Every constructor parameter has a default, so Kotlin
 * emits a no-argument constructor, and any JSON key absent from the payload leaves its field null.
 * Each nested type implements Serializable, like its container.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only a namespace here: it declares no fields of its own, so the response data lives in the
 * nested Result and its members.
 */
class AddressStoreResult : Serializable {
    companion object {
        /**
         * These codes are named for StoreType.type values, but that field is a nullable Int, so
         * nothing here limits it to 1 or 2.
         */
        const val STORE_TYPE_SELECT_STORE = 1
        const val STORE_TYPE_CURRENT_LOCATION = 2

        /**
         * These codes are named for Result.scenarioType, a nullable Int that is not checked
         * against them. DescEnum has fields named for codes 1, 2 and 3 but none for 0.
         */
        const val SCENARIO_TYPE_COMMON_STORE_LIST = 0
        const val SCENARIO_TYPE_ADDRESS_NO_STORE = 1
        const val SCENARIO_TYPE_NO_ADDRESS = 2
        const val SCENARIO_TYPE_ADDRESS_NO_STORE_AND_LBS = 3
    }

    /**
     * A tip string with an optional AddressInfo. DescEnum holds one of these under each of its
     * three keys.
     */
    data class DescEnumItem(
        @SerializedName("tipDesc")
        var tipDesc: String? = null,
        @SerializedName("addressInfo")
        var addressInfo: AddressInfo? = null
    ) : Serializable

    /**
     * Both parts are nullable strings, so a reader must handle either one being missing on its
     * own.
     */
    data class AddressInfo(
        @SerializedName("textEnd")
        var textEnd: String? = null,
        @SerializedName("text")
        var text: String? = null
    ): Serializable

    /**
     * The type field is an Int, unlike Memberaddrs.type, which is a String.
     */
    data class StoreType(
        @SerializedName("typeName")
        var typeName: String? = null,
        @SerializedName("buttonName")
        var buttonName: String? = null,
        @SerializedName("type")
        var type: Int? = null
    ): Serializable

    /**
     * Latitude and longitude are Strings here, so they must be parsed before any distance math.
     * The isdefault and isdeleted flags are Int, while ipLocated and needComplete are Boolean.
     */
    data class Memberaddrs(
        @SerializedName("cityNo")
        var cityNo: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName(value = "addressId")
        var addressId: String? = null,
        @SerializedName("longitude")
        var longitude: String? = null,
        @SerializedName("countyCode")
        var countyCode: String? = null,
        @SerializedName("townshipCode")
        var townshipCode: String? = null,
        @SerializedName("provinceNo")
        var provinceNo: String? = null,
        @SerializedName("ipLocated")
        var ipLocated: Boolean? = null,
        @SerializedName("addressname")
        var addressname: String? = null,
        @SerializedName("townshipNo")
        var townshipNo: String? = null,
        @SerializedName("latitude")
        var latitude: String? = null,
        @SerializedName("guid")
        var guid: String? = null,
        @SerializedName("provinceCode")
        var provinceCode: String? = null,
        @SerializedName("isdefault")
        var isdefault: Int? = null,
        @SerializedName("shopId")
        var shopId: Int? = null,
        @SerializedName("mobile")
        var mobile: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("consigneeType")
        var consigneeType: String? = null,
        @SerializedName("needComplete")
        var needComplete: Boolean? = null,
        @SerializedName(value = "updatetime")
        var updatetime: String? = null,
        @SerializedName("queryShopId")
        var queryShopId: Int? = null,
        @SerializedName("countyNo")
        var countyNo: String? = null,
        @SerializedName(value = "isdeleted")
        var isdeleted: Int? = null,
        @SerializedName("cityCode")
        var cityCode: String? = null,
        @SerializedName("address")
        var address: String? = null,
        @SerializedName("lenovoId")
        var lenovoId: String? = null,
        @SerializedName(value = "type")
        var type: String? = null
    ): Serializable

    /**
     * Distance comes both as a Double and as a ready-made distanceText, so the two can disagree.
     * Coordinates are Strings, as in Memberaddrs.
     */
    data class Store(
        @SerializedName("deliveryNameList")
        var deliveryNameList: List<String>? = null,
        @SerializedName("businessHoursEnd")
        var businessHoursEnd: String? = null,
        @SerializedName("distance")
        var distance: Double? = null,
        @SerializedName("isCurrentStore")
        var isCurrentStore: Boolean? = null,
        @SerializedName("longitude")
        var longitude: String? = null,
        @SerializedName("storeId")
        var storeId: Long? = null,
        @SerializedName("businessHours")
        var businessHours: String? = null,
        @SerializedName("distanceText")
        var distanceText: String? = null,
        @SerializedName("storeTel")
        var storeTel: String? = null,
        @SerializedName("stockStatus")
        var stockStatus: String? = null,
        @SerializedName("deliveryTypeList")
        var deliveryTypeList: List<Int>? = null,
        @SerializedName("latitude")
        var latitude: String? = null,
        @SerializedName("businessHoursBegin")
        var businessHoursBegin: String? = null,
        @SerializedName("salesNumber")
        var salesNumber: Int? = null,
        @SerializedName("storeName")
        var storeName: String? = null,
        @SerializedName("stockSufficient")
        var stockSufficient: Boolean? = null,
        @SerializedName("storeAddress")
        var storeAddress: String? = null
    ): Serializable

    /**
     * Root of the response. Any field may be null, including storeList, so an empty result can
     * arrive as a null list or as an empty one.
     */
    data class Result(
        @SerializedName("storeList")
        var storeList: List<Store>? = null,
        @SerializedName("memberaddrs")
        var memberaddrs: Memberaddrs? = null,
        @SerializedName("dispatchString")
        var dispatchString: String? = null,
        @SerializedName("storeType")
        var storeType: List<StoreType>? = null,
        @SerializedName("descEnum")
        var descEnum: DescEnum? = null,
        @SerializedName("scenarioType")
        var scenarioType: Int? = null
    ): Serializable

    /**
     * Each key maps to a separate DescEnumItem, and any of the three may be null on its own.
     */
    data class DescEnum(
        @SerializedName("noAddress")
        var noAddress: DescEnumItem? = null,
        @SerializedName("addressNoStore")
        var addressNoStore: DescEnumItem? = null,
        @SerializedName("addressNoStoreAndLbs")
        var addressNoStoreAndLbs: DescEnumItem? = null
    ): Serializable

}
