/*
 * Gson fills this result from the goodsInfo and evaluate JSON keys, and either one stays null when
 * its key is absent.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoodsDetailDescResult(
    @SerializedName(value = "goodsInfo") var goodsInfo: GoodsInfo? = null,
    @SerializedName(value = "evaluate") var evaluate: Evaluate? = null
) : Serializable
