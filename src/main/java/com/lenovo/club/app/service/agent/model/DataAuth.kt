/*
 * Holds an authentication record that Gson reads from JSON, covering school and education details,
 * identity fields and approval and verification status codes, with the approval codes defined in
 * the companion object.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a JSON
 * key that is absent keeps its default; educationalStageKey is then -1, while every other field is
 * null.
 */
data class DataAuth(
        @SerializedName("id") val id: String? = null,
        @SerializedName("school") val school: String? = null,
        @SerializedName("educationBackGround") val educationBackGround: String? = null,
        @SerializedName("graduateDate") val graduateDate: String? = null,
        @SerializedName("idNo") val idNo: String? = null,
        @SerializedName("idPhotoUrl") val idPhotoUrl: String? = null,
        @SerializedName("approveStatus") val approveStatus: Int? = null,
        @SerializedName("receivePackage") val receivePackage: String? = null,
        @SerializedName("channelType") val channelType: String? = null,
        @SerializedName("educationalStage") val educationalStage: String? = null,
        @SerializedName("educationalStageKey") val educationalStageKey: Int? = -1,
        @SerializedName("auditFailType") val auditFailType: String? = null,
        @SerializedName("verificationStatus") val verificationStatus: Int? = null,
        @SerializedName("realName") val realName: String? = null,
        @SerializedName("idCard") val idCard: String? = null,
        @SerializedName("mobile") val mobile: String? = null
) {

    /**
     * These are the codes named for approveStatus; the class never checks them, so any other
     * number passes through unchanged.
     */
    companion object {
        /**待认证*/
        const val APPROVE_STATUS_WAIT_AUDIT = 0
        /**认证通过*/
        const val APPROVE_STATUS_PASS = 1
        /**认证拒绝*/
        const val APPROVE_STATUS_REJECT = 2
        /**信息无效*/
        const val APPROVE_STATUS_INVALID = 3
    }
}
