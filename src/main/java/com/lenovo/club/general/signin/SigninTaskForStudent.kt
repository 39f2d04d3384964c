/*
 * Holds a parsed JSON reply whose keys Gson maps through SerializedName: a ret code and msg text
 * wrap a list of Item records, and each Item may carry one nested SubTaskInfo. Every property is
 * nullable with a null default, so a key absent from the reply leaves its field null.
 */
package com.lenovo.club.general.signin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only the nested Item and SubTaskInfo classes implement Serializable; this wrapper does not.
 */
data class SigninTaskForStudent(
    @SerializedName("ret")
    var ret: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("data")
    var data: MutableList<Item>? = null
) {

    /**
     * The numeric fields, such as ledouValue, points, integral and yanbaoDays, are Int? rather
     * than Int, so a missing value stays null and is not read as zero; callers must null-check
     * them before doing arithmetic.
     */
    data class Item(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("note")
        var note: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("goName")
        var goName: String? = null,
        @SerializedName("finished")
        var finished: String? = null,
        @SerializedName("ledouValue")
        var ledouValue: Int? = null,
        @SerializedName("points")
        var points: Int? = null,
        //获得的优惠券id
        @SerializedName("couponid")
        var couponid: String? = null,
        @SerializedName("yanbaoDays")
        var yanbaoDays: Int? = null,
        @SerializedName("integral")
        var integral: Int? = null,
        //本次获得的红包id
        @SerializedName("redPacketId")
        var redPacketId: String? = null,
        //本次获得的红包范围(最小金额)
        @SerializedName("redPacketMin")
        var redPacketMin: Int? = null,
        //本次获得的红包范围(最大金额)
        @SerializedName("redPacketMax")
        var redPacketMax: Int? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("unfinishedImagePath")
        var unfinishedImagePath: String? = null,
        @SerializedName("finishedImagePath")
        var finishedImagePath: String? = null,
        @SerializedName("wapOrder")
        var wapOrder: Int? = null,
        @SerializedName("pcOrder")
        var pcOrder: Int? = null,
        @SerializedName("subTaskInfo")
        var subTaskInfo: SubTaskInfo? = null,
        @SerializedName("target")
        var target: Int? = null,
        @SerializedName("buttonType")
        var buttonType: String? = null,
        @SerializedName("wapButtonPath")
        var wapButtonPath: String? = null,
        @SerializedName("appButtonPath")
        var appButtonPath: String? = null,
        @SerializedName("validityType")
        var validityType: Int? = null,
        @SerializedName("isStudent")
        var isStudent: Int? = null
    ) : Serializable

    /**
     * Implements Serializable because an Item holding it must also serialize its subTaskInfo
     * field.
     */
    data class SubTaskInfo(
        @SerializedName("subTaskOrder")
        var subTaskOrder: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("total")
        var total: Int? = null,
        @SerializedName("finishedNum")
        var finishedNum: Int? = null
    ) : Serializable

    /**
     * The constants are strings, not ints, so they can be compared with equals against String
     * fields such as type and buttonType.
     */
    companion object {
        const val PROGRESS_TYPE_UN_COMPLETE = "0"
        const val PROGRESS_TYPE_UN_BIND = "1"
        const val PROGRESS_TYPE_BOUND = "2"
        const val TASK_TYPE_STUDENT_AUTH = "10";//学生认证
        const val TASK_TYPE_INVITE= "11";//邀请好友
        const val TASK_TYPE_ORDER = "12";//购买产品
        /**
         * "1" and "2" are also the values of PROGRESS_TYPE_UN_BIND and PROGRESS_TYPE_BOUND, so the
         * field a value came from decides which set applies.
         */
        const val BUTTON_TYPE_JUMP = "1";
        const val BUTTON_TYPE_API = "2";

    }
}
