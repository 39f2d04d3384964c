/*
 * Holds countdown text and join data, and Gson reads join from either the join or the joinNum key.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RightDesc(

    /**
     * 倒计时
     */
    @SerializedName("countdownDesc")
    var countdownDesc: String? = null,

    @SerializedName(value = "join", alternate = ["joinNum"])
    var join: Join? = null

) : Serializable
