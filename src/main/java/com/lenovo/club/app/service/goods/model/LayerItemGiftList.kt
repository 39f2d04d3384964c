/*
 * Pairs two Gson-decoded LayerItemGift lists, giftsSelectable and gifts, each defaulting to an
 * empty list when its JSON key is absent.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LayerItemGiftList(
    @SerializedName("giftsSelectable")
    var giftsSelectable: ArrayList<LayerItemGift> = arrayListOf(),
    @SerializedName("gifts")
    var gifts: ArrayList<LayerItemGift> = arrayListOf()
) : Serializable
