/*
 * Holds the address and delivery section of a goods item. It combines fields read from JSON
 * through Gson with client-side state such as chosen options, services, coordinates, consignee
 * type and the selected store. The chosen delivery method is recorded twice, once in deliverType
 * and once in each DeliveryMethod's isSelect flag. initDefaultSelectTag and both
 * changeDeliveryType overloads set the two together, so edit them as a pair. asyncConsignee
 * replaces dispatchAddr, and the nested Serializable classes model the button, hourly-delivery,
 * store and warning payloads.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import com.lenovo.club.app.service.mall.model.Consignee
import java.io.Serializable

data class GoodsAddress(val value: Int = 13005,
                        val valueId: Int = 0,
                        @SerializedName("address") var address: String? = null,
                        @SerializedName("dispatchString") var dispatchString: String? = null,
                        @SerializedName("exchangeAddress") var exchangeAddress: ExchangeAddress? = null,
                        @SerializedName("deliveryTime") val deliveryTime: String? = null,
                        @SerializedName("salesNumber") val salesNumber: Int = 0,
                        @SerializedName("dispatchAddr") var dispatchAddr: Consignee? = null,
                        @SerializedName("stockStatus") val stockStatus: String? = null,
                        @SerializedName("label") val label: String? = null,

                        @SerializedName("stockActivityType") val stockActivityType: Int = 0,
                         @SerializedName("hourlyReach") var hourlyReach: HourlyReach? = null,

                        @SerializedName("isSupportCdt") var isSupportCdt: Boolean = false,
                        @SerializedName("deliveryMethod") var deliveryMethod: ArrayList<DeliveryMethod> = arrayListOf(),
                        @SerializedName("store") var store: Store? = null,

                        // -------------------- other --------------------
                        var selectList: ArrayList<Option> = ArrayList(),
                        var serviceList: ArrayList<ServiceDesc> = ArrayList(),
                        var gift: LayerItemGift? = null,
                        var customizeAInfo: Any? = null,
                        var customizeCInfo: Any? = null,
                        var customizeLInfo: Any? = null,
                        var customizeZInfo: Any? = null,
                        var longitude: Double? = null,
                        var latitude: Double? = null,
                        var deliverType: Int? = null,
                        var consigneeType: Int? = null,
                        var selectedStore: AddressStoreResult.Store? = null,

                        var mNeedTipOmoForBigLayer: Boolean = false): AbsGoods(value, valueId) {

    // The item counts as empty when the base check says so, or when label is null or "".
    override fun isNull(): Boolean {
        return super.isNull() || label.isNullOrEmpty()
    }

    // Sets deliverType to 1, the same value as DELIVERY_TYPE_EXPRESS, and marks only the first
    // delivery method as selected. It does not check that method's type and does not clear
    // isSelect on the others. With an empty list, only deliverType changes.
    fun initDefaultSelectTag() {
        deliverType = 1
        if (deliveryMethod.isNotEmpty()) {
            deliveryMethod[0].apply {
                isSelect = true
            }
        }
    }

    // Each method's isSelect becomes true only when its type equals tempType. For example, type 2
    // over methods [1, 2] gives [false, true]. A null type, or an empty list, makes tempType null,
    // and then only methods whose own type is null are marked selected.
    fun changeDeliveryType(type: Int?) {
        deliverType = type
        val tempType = if (null != type && deliveryMethod.isNotEmpty()) type else null
        deliveryMethod.forEach {
            it.apply {
                isSelect = (this.type == tempType)
            }
        }
    }

    // Uses the same selection rule as the one-argument overload and also records the consignee
    // type and the chosen store. These two are stored even when type is null.
    fun changeDeliveryType(type: Int?, addrType: Int?, store: AddressStoreResult.Store?) {
        deliverType = type
        consigneeType = addrType
        selectedStore = store
        val tempType = if (null != type && deliveryMethod.isNotEmpty()) type else null
        deliveryMethod.forEach {
            it.apply {
                isSelect = (this.type == tempType)
            }
        }
    }

    // Stores the consignee as-is, so passing null clears dispatchAddr.
    fun asyncConsignee(consignee: Consignee?) {
        dispatchAddr = consignee
    }

    data class ExchangeAddress(@SerializedName("desc") var desc: String? = null,
                               @SerializedName("button") val button: AddressButton? = null): Serializable

    data class AddressButton(@SerializedName("name") var name: String? = null,
                             @SerializedName("disable") val disable: Int? = null,
                             @SerializedName("type") val type: Int? = null) : Serializable

    // isHourlyReach is an Int flag that defaults to 0 when the JSON omits it.
    data class HourlyReach(
            @SerializedName("lecooCode") var lecooCode: String? = null,
            @SerializedName("isHourlyReach") val isHourlyReach: Int = 0,
            @SerializedName("imageUrl") var imageUrl: String? = null,
            @SerializedName("content") val content: UnSupportWarningContent? = null,
    ): Serializable

    // type is the value compared against GoodsAddress.deliverType, while isSelect is client state
    // set by the selection methods.
    data class DeliveryMethod(
        @SerializedName("name") var name: String? = null,
        @SerializedName("type") val type: Int? = null,

        // -------------------- other --------------------
        var isSelect: Boolean = false
    ): Serializable {
        /**
         * These are the type codes that deliveryMethod entries and deliverType are compared
         * against.
         */
        companion object {
            const val DELIVERY_TYPE_EXPRESS = 1     // 快递
            const val DELIVERY_TYPE_HOUR = 2        // 小时达
            const val DELIVERY_TYPE_STORE = 3       // 到店自提
            const val DELIVERY_TYPE_PICKUP = 4      // 上门自提
        }
    }

    data class Store(
        @SerializedName("content") var content: UnSupportWarningContent? = null,
        @SerializedName("iconUrl") val iconUrl: String? = null,
        @SerializedName("storeInfo") val storeInfo: StoreInfo? = null,
    ): Serializable

    // The coordinates here are Strings, unlike the Double longitude and latitude on GoodsAddress,
    // so they need converting before any comparison. deliveryNameList defaults to an empty list
    // rather than null.
    data class StoreInfo(
        @SerializedName("deliveryNameList") var deliveryNameList: ArrayList<String> = arrayListOf(),
        @SerializedName("storeDetailUrl") val storeDetailUrl: String? = null,
        @SerializedName("distance") val distance: Double? = null,
        @SerializedName("currentTime") val currentTime: String? = null,
        @SerializedName("businessHoursEnd") val businessHoursEnd: String? = null,
        @SerializedName("businessHoursBegin") val businessHoursBegin: String? = null,
        @SerializedName("longitude") val longitude: String? = null,
        @SerializedName("address") val address: String? = null,
        @SerializedName("businessHours") val businessHours: String? = null,
        @SerializedName("distanceText") val distanceText: String? = null,
        @SerializedName("vidName") val vidName: String? = null,
        @SerializedName("vid") val vid: String? = null,
        @SerializedName("tel") val tel: String? = null,
        @SerializedName("latitude") val latitude: String? = null,
    ): Serializable

    // This desc/title pair is shared by HourlyReach.content and Store.content.
    data class UnSupportWarningContent(@SerializedName("desc") var desc: String? = null,
                                       @SerializedName("title") val title: String? = null): Serializable
}
