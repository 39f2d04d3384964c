/*
 * Gson-mapped holder of dialog, session and SPU ids; only spuId is non-null.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class MoreGoodsDialogJsData(
    @SerializedName("dialogId")
    var dialogId: String? = "",
    @SerializedName("sessionId")
    var sessionId: String? = "",
    @SerializedName("spuId")
    var spuId: String = "",
)
