package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * @Description 服务
 */
data class GoodsService(
    val value: Int = 13003,
    val valueId: Int = 0,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("list")
    val list: ArrayList<Service> = arrayListOf(),
    var services: ArrayList<ServiceDesc> = arrayListOf(),
    var packageGoods: Boolean = false,
    var deliveryTag: Int = 0
) : AbsGoods(value, valueId) {

    /**
     * The base check runs first; list is checked only when it reports content.
     */
    override fun isNull(): Boolean {
        return super.isNull() || list.isEmpty()
    }
}
