package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * description  : 商品替换促销数据封装
 */
data class GoodsReplace(val value: Int = 12001, val valueId: Int = 0,
                        @SerializedName("newPic")
                        var newPic: String? = null,
                        @SerializedName("descEnd")
                        val descEnd: String? = null,
                        @SerializedName("price")
                        val price: String? = null,
                        @SerializedName("descStart")
                        val descStart: String? = null,
                        @SerializedName("link")
                        val link: String? = null,
                        @SerializedName("oldPic")
                        val oldPic: String? = null,
                        @SerializedName("linkName")
                        val linkName: String? = null,
                        @SerializedName("desc")
                        val desc: String? = null)
    : AbsGoods(value, valueId) {
}
