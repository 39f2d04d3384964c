/*
 * Gson-mapped bean holding dialog and session ids plus one matched-goods entry, which is null by
 * default.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class GoodsMatchJsData(
    @SerializedName("dialogId")
    var dialogId: String?="",
    @SerializedName("sessionId")
    var sessionId: String?="",
    @SerializedName("goods")
    var goods: AiMatchGoodsData?=null
)
