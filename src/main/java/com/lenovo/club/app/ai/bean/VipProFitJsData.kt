/*
 * Carries session and dialog ids plus a default type and an only type, which Gson fills from
 * matching JSON keys.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class VipProFitJsData(
    @SerializedName("sessionId")
    var sessionId: String? = "",
    @SerializedName("dialogId")
    var dialogId: String = "",
    @SerializedName("defaultType")
    var defaultType: String = "",
    @SerializedName("onlyType")
    var onlyType: String = "",
) {
    /**
     * Codes 1, 2 and 3 mean goods, service and door in both groups, but the fields hold strings,
     * so comparing needs conversion.
     */
    companion object {
        const val DEFAULT_TYPE_GOODS = 1
        const val DEFAULT_TYPE_SERVICE = 2
        const val DEFAULT_TYPE_DOOR = 3

        const val ONLY_TYPE_GOODS = 1
        const val ONLY_TYPE_SERVICE = 2
        const val ONLY_TYPE_DOOR = 3
    }
}
