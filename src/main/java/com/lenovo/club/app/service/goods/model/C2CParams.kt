/*
 * Groups six optional strings that Gson maps to and from JSON by the key in each SerializedName
 * annotation.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties default to null, so the class can be built with no arguments, and the property
 * encrypt uses the key encryptData.
 */
data class C2CParams(
        @SerializedName("activityId")
        var activityId: String? = null,
        @SerializedName("promotionType")
        var promotionType: String? = null,
        @SerializedName("sharecode")
        var sharecode: String? = null,
        @SerializedName(value = "gcode")
        var gcode: String? = null,
        @SerializedName("encryptData")
        var encrypt: String? = null,

        @SerializedName("groupId")
        var groupId: String? = null
) : Serializable
