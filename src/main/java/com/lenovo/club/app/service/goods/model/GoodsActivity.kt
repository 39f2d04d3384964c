/*
 * Holds a goods activity block read by Gson, with timing fields, display text and a list of
 * activity entries. It passes value and valueId up to AbsGoods. Its emptiness check adds to the
 * base one, so a block with no activity entries counts as empty.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GoodsActivity(
        val value: Int = 11005,
        val valueId: Int = 0,
        @SerializedName("realActivityStartTime")
        var realActivityStartTime: Long = 0,
        @SerializedName("leftDescPosition")
        var leftDescPosition: Int = 0,
        @SerializedName("isRemind")
        var isRemind: Boolean = false,
        @SerializedName("button")
        val button: String? = null,
        @SerializedName("currentTime")
        val currentTime: Long = 0,
        @SerializedName("activityEndTime")
        val activityEndTime: Long = 0,
        @SerializedName(value = "countdownTime", alternate = ["countdownEndTime"])
        var countdownTime: Long = 0,
        @SerializedName("layerInfo")
        val layerInfo: LayerInfo? = null,
        @SerializedName("isReservation")
        val isReservation: Boolean = false,
        @SerializedName("activityPic")
        val activityPic: String? = null,
        @SerializedName("priceShowTime")
        val priceShowTime: Long = 0,
        @SerializedName("activityType")
        val activityType: Int = 0,
        @SerializedName("rightDesc")
        val rightDesc: RightDesc? = null,
        @SerializedName("iconPic")
        val iconPic: String? = null,
        @SerializedName("leftDesc")
        val leftDesc: String? = null,
        @SerializedName("activityInfo")
        var activityInfo: ArrayList<ActivityInfo> = ArrayList()
) : AbsGoods(value, valueId) {

    /**
     * True if the base check reports empty or if activityInfo has no entries, so an empty
     * activityInfo array makes the whole block empty.
     */
    override fun isNull(): Boolean {
        return super.isNull() || activityInfo.isEmpty()
    }
}
