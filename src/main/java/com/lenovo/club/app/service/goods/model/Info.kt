/*
 * Gson model pairing a title with a mutable Detail list that defaults to empty.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Info(
    @SerializedName("detail") var detail: ArrayList<Detail> = ArrayList(),
    @SerializedName("title") var title: String? = null
) : Serializable
