/*
 * Gson-mapped mutable holder of session, dialog and goods code; only sessionId is declared
 * nullable.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class CommonJsData(@SerializedName("sessionId") var sessionId: String? = "",
                        @SerializedName("dialogId") var dialogId: String = "",
                        @SerializedName("goodsCode") var goodsCode: String = "",) {


}
