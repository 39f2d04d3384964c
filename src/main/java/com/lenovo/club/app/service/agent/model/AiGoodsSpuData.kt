/*
 * Gson maps a goods reply onto this class: a result code, a string field and a nested `Data`
 * payload.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiGoodsSpuData (
    @SerializedName("rc")     val       rc:Int               = -1,
    @SerializedName("rm")     var       url:String           = "",
    @SerializedName("data")   val       data:Data?           = null
)
