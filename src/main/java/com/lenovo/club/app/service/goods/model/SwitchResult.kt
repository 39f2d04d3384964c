/*
 * Gson wrapper whose result key holds a GoodsSku, null when the key is absent.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SwitchResult(
        @SerializedName("result") val result: GoodsSku? = null
) : Serializable
