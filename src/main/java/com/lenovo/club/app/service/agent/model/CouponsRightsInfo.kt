/*
 * Holds one coupon or rights entry as Gson reads it from a JSON response, with each property bound
 * to its JSON key by @SerializedName. The entry carries gift details, type and group identifiers,
 * a relation type, a numeric value, and show and use time windows kept as raw strings.
 * Implementing Serializable lets a whole entry be passed between components through Java
 * serialization.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * giftCode is the only var, so it is the one field callers can change after parsing. Gson fills
 * the object without Kotlin's null checks, so non-null fields such as giftDesc can still be null
 * when their key is missing.
 */
data class CouponsRightsInfo(
        @SerializedName("couponTypeIdList")
        val couponTypeIdList: List<String>,
        @SerializedName("dictKey")
        val dictKey: String?,
        @SerializedName("dictValue")
        val dictValue: String?,
        @SerializedName("giftCode")
        var giftCode: String?,
        @SerializedName("giftDesc")
        val giftDesc: String,
        @SerializedName("giftFormatId")
        val giftFormatId: String?,
        @SerializedName("giftModule")
        val giftModule: String?,
        @SerializedName("giftSpec")
        val giftSpec: String?,
        @SerializedName("giftState")
        val giftState: String?,
        @SerializedName("giftTypeCategory")
        val giftTypeCategory: String,
        @SerializedName("giftTypeGroupId")
        val giftTypeGroupId: String?,
        @SerializedName("giftTypeGroupName")
        val giftTypeGroupName: String?,
        @SerializedName("relationType")
        val relationType: Int,
        @SerializedName("showTimeEndTime")
        val showTimeEndTime: String,
        @SerializedName("showTimeStartTime")
        val showTimeStartTime: String,
        @SerializedName("subName")
        val subName: String?,
        @SerializedName("typeCode")
        val typeCode: String?,
        @SerializedName("typeName")
        val typeName: String?,
        @SerializedName("useTimeEndTime")
        val useTimeEndTime: String,
        @SerializedName("useTimeStartTime")
        val useTimeStartTime: String,
        @SerializedName("value")
        val value: Float
) : Serializable
