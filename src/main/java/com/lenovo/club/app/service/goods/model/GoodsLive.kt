/*
 * Gson-mapped live-room entry holding an image, link, status name, room id and description; it
 * adds no isNull override and relies on AbsGoods's own check.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

data class GoodsLive(
    val value: Int = 19001,
    val valueId: Int = 0,
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("statusName")
    val statusName: String? = null,
    @SerializedName("roomid")
    val roomid: String? = null,
    @SerializedName("desc")
    val desc: String? = null
) : AbsGoods(value, valueId)
