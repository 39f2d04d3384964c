package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Groups init, success and remind sections parsed from JSON; any missing section stays null.
 */
data class LayerInfo(
    @SerializedName("init")var init: Init? = null,
    @SerializedName("success")var success: Success? = null,
    @SerializedName("remind")var remind: Remind? = null
):Serializable
