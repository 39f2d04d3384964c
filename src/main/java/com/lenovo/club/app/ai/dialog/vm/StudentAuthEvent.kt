/*
 * Defines a closed set of immutable event values for student authentication, each carrying the
 * arguments of one action, so a handler can branch over them with an exhaustive when.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class StudentAuthEvent {
    /**
     * Only type, approveRuleId and loadingBgTrancent must be given; both flags default to false.
     */
    data class QueryAuthStatusEvent(
        val type: Int,
        val approveRuleId: Int,
        val loadingBgTrancent: Boolean,
        val needFailedBg: Boolean = false,
        val isWaitingQuery: Boolean = false
    ) : StudentAuthEvent()

    data class QueryRealNameListBeforeFinalAuth(val type: Int, val authMap: Map<String, String>) :
        StudentAuthEvent()

    data class RealBeginAuthEvent(val type: Int, val authMap: Map<String, String>) :
        StudentAuthEvent()

    /**
     * mode is meant to hold one of the two companion constants; needRequest defaults to false.
     */
    data class GetEduStageList(val needRequest: Boolean = false, val mode: String) :
        StudentAuthEvent() {
        companion object {
            const val MODE_CHOOSE_EDU_BACK = "MODE_CHOOSE_EDU_BACKGROUND"
            const val MODE_CHOOSE_EDU_PERIOD = "MODE_CHOOSE_EDU_PERIOD"
        }
    }

    /**
     * Carries no arguments, so one shared instance serves every dispatch.
     */
    data object GetCopyWriteEvent : StudentAuthEvent()

    data class RequestSmsCode(val mobile: String, val key: String) : StudentAuthEvent()//获取验证码

    data class UploadStudentCertEvent(val imageUri: String) : StudentAuthEvent()

    /**
     * idPhotoUrl may be left out, staying null.
     */
    data class ChangeAuthEdu(
        val id: String,
        val newEdu: String,
        val idPhotoUrl: String? = null
    ) : StudentAuthEvent()

    data class SwitchAuthType(val target: Int, val originId: String) : StudentAuthEvent()

    data object QueryIfHasAuthStatusEvent : StudentAuthEvent()

}
