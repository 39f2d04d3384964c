/*
 * Models a Gson-read reply with a return code, a message and a nested approval status; all fields
 * are mutable and nullable, defaulting to null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 教育优惠券-获取教育认证状态
 */
data class EduCertStatusResult(
    /**
     * 返回码
     */
    @SerializedName("ret")
    var ret: String? = null,
    /**
     * 描述
     */
    @SerializedName("msg")
    var msg: String? = null,
    /**
     * 参数
     */
    @SerializedName("data")
    var data: Result? = null
) : Serializable {
    /**
     * Is read from the data key and is Serializable like its parent, so the whole reply can be
     * serialized.
     */
    data class Result(
        /**
         * 认证状态详情
         */
        @SerializedName("approveStatus")
        var approveStatus: String? = null
    ): Serializable
}
