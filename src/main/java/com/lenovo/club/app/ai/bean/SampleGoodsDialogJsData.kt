/*
 * Holds dialog and session ids plus a goods code, which Gson maps under matching JSON keys;
 * goodsCode is declared non-null.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class SampleGoodsDialogJsData(
    @SerializedName("dialogId") var dialogId: String? = "",
    @SerializedName("sessionId") var sessionId: String? = "",
    @SerializedName("goodsCode") var goodsCode: String  = "",
)
