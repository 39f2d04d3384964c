/*
 * Gson-mapped model for an optional-configuration row, with a label, detail and sample item lists,
 * and a description, plus currency, price, interest and label-layer strings for accessories.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * Only value is handed to AbsGoods, so no valueId is passed, unlike the other goods models here.
 */
data class GoodsChooseDivider(
        var value: Int = 19004,
        //可选配
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("detail")
        var detail: List<DetailComplexItem>? = emptyList(),
        @SerializedName("list")
        var list: List<DetailSampleItem>? = emptyList(),
        @SerializedName("desc")
        var desc: String? = null,
        //--配件----
        @SerializedName("currencySymbol")
        var currencySymbol: String? = null,
        @SerializedName("interest")
        var interest: String? = null,
        @SerializedName("labelLayer")
        var labelLayer: String? = null,
        @SerializedName("price")
        var price: String? = null
) : AbsGoods(value)
