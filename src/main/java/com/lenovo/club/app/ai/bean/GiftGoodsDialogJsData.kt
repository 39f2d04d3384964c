/*
 * Gson-mapped bean pairing a dialog id and session id with a goods code and an optional list of
 * gifts.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class GiftGoodsDialogJsData(
    @SerializedName("dialogId")
    var dialogId: String?="",
    @SerializedName("sessionId")
    var sessionId: String?="",
    @SerializedName("goodsCode")
    var goodsCode: String="",
    var gifts: MutableList<AiGiftGoodsData>?=null
)
