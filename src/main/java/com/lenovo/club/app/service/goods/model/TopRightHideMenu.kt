/*
 * Menu data read by Gson: a list whose entries may be null, plus a share flag, defaulting to empty
 * and false.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopRightHideMenu(@SerializedName("items") val items: List<TopRightHideItem?> = emptyList(), @SerializedName("shareSupport") val shareSupport: Boolean = false) : Serializable
