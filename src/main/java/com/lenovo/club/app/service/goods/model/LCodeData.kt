/*
 * Gson fills these result fields by JSON key; because every parameter has a default, absent keys
 * leave false, empty strings or zero.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LCodeData(
    @SerializedName("success")var success:Boolean = false,
    @SerializedName("resultCode")var resultCode:String = "",
    @SerializedName("resultMsg")var resultMsg:String = "",
    @SerializedName("t")var t:String = "",
    @SerializedName("currentTime")var currentTime:Long = 0
):Serializable
