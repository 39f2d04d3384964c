/*
 * Rating summary read by Gson, where favorRate is an Int defaulting to 0 while counts such as
 * total, picnum and goodnum come as nullable strings.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is var so it can be overwritten after parsing, and levelList starts as an empty
 * ArrayList rather than null.
 */
data class Total(@SerializedName("favorRate") var favorRate: Int = 0, @SerializedName("total") var total: String? = null, @SerializedName("favorableFate") var favorableFate: String? = null, @SerializedName("levelList") var levelList: List<LevelList> = ArrayList(), @SerializedName("picnum") var picnum: String? = null, @SerializedName("isAdd") var isAdd: String? = null, @SerializedName("title") var title: String? = null, @SerializedName("goodnum") var goodnum: String? = null) : Serializable
