/*
 * Wraps the list of decoration items returned under "result".
 */
package com.lenovo.club.app.service.live.model

import com.google.gson.annotations.SerializedName

data class LiveDressInfoResult(
    @SerializedName("result")
    val result :List<DressItemInfo> = emptyList()
)
