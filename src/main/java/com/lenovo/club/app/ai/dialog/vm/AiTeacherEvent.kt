/*
 * Sealed set of events for the teacher-authentication flow; each data class carries the inputs one
 * action needs, so a `when` over AiTeacherEvent can be checked for exhaustiveness.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiTeacherEvent {

    // 教师认证信息查询
    data class QueryTeacherInfo(
        val approveRuleId: String,
        val identityType: Int,
        val approveType: Int,
        val loadingBgTrancent: Boolean,//loading页面是否背景透明
        val isWaitingQuery: Boolean = false,//等待认证的轮询标志
    ) : AiTeacherEvent()

    // 教师认证信息保存
    data class SubmitTeacherInfo(
        val map: Map<String, String>,

        ) : AiTeacherEvent()

    data class RequestSmsCode(val mobile: String, val key: String) : AiTeacherEvent()

    /**
     * The image is identified by its URI string, not passed as bytes.
     */
    data class UploadImageEvent(val imageUri: String) : AiTeacherEvent()

    data class QueryRealNameListBeforeFinalAuth(
        val authMap: Map<String, String>
    ) : AiTeacherEvent()


}
