/*
 * Holds a Gson-mapped result carrying a LeDou user amount, status and message text, plus a list of
 * bottom buttons. Every property is nullable and defaults to null, and the class is Serializable,
 * so the whole result, including its nested button entries, can be passed as one object.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys differ from property names in places, so "ledou_user_amount" fills ledouUserAmount and
 * "AICall" fills aICall.
 */
data class LeDouNumberQueryResult(
    @SerializedName("leXiang") var leXiang: String? = null,
    @SerializedName("ledou_user_amount") var ledouUserAmount: Long? = null,
    @SerializedName("AICall") var aICall: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("bottomBtnInfo")
    var bottomBtnInfo: List<BottomBtnInfo>? = null
) : Serializable {
    /**
     * One bottom button entry, whose type is meant to be compared with the constants below.
     */
    data class BottomBtnInfo(
        @SerializedName("type") var type: Int? = null,
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("route") var route: String? = null,
        @SerializedName("param") var param: String? = null
    ) : Serializable {
        companion object {
            /**
             * Values checked against BottomBtnInfo.type.
             */
            const val TYPE_1_AI_CALL = 1
            const val TYPE_2_LE_AI = 2
        }
    }
}
