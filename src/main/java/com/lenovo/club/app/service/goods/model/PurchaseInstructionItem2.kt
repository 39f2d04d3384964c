package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 购买说明中的服务项：标题、图标与名称
 */
data class PurchaseInstructionItem2(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Serializable
