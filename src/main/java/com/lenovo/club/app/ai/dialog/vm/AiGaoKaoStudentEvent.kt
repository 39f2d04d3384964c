/*
 * Models each action of the student verification flow as one subtype of a sealed class. A handler
 * can then match every case exhaustively with when. Data classes carry each request's parameters,
 * while objects stand for actions that need none.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiGaoKaoStudentEvent {

    /**
     * 查询高考学生认证信息
     */
    data class QueryGaoKaoStudentInfo(
        val approveRuleId: String, val identityType: Int, val approveType: Int,
        val loadingBgTrancent: Boolean, val isWaitingQuery: Boolean = false
    ) : AiGaoKaoStudentEvent()

    /**
     * 最终认证前查询实名信息
     */
    data class QueryRealNameListBeforeFinalAuth(
        val authMap: MutableMap<String, String>,
    ) : AiGaoKaoStudentEvent()

    /**
     * Carries the mobile number together with a key string for an SMS code request, and neither is
     * checked here.
     */
    data class RequestSmsCode(val mobile: String, val key: String) : AiGaoKaoStudentEvent()

    /**
     * 提交高考学生信息
     */
    data class SubmitGaoKaoStudentInfo(val map: MutableMap<String, String>) : AiGaoKaoStudentEvent()

    /**
     * Holds the image location as a plain string rather than a parsed URI object.
     */
    data class UploadImageEvent(val imageUri: String) : AiGaoKaoStudentEvent()

    /**
     * 查询当前认证状态
     */
    object QueryTabStatus : AiGaoKaoStudentEvent()

    /**
     * 修改/保存当前认证状态
     */
    data class SaveTabStatus(val skip: Int) : AiGaoKaoStudentEvent()

    /**
     * 获取弹框文字
     */
    object GetDialogDescEvent : AiGaoKaoStudentEvent()

    /**
     * 切换认证方式
     */
    data class SwitchAuthType(val position: Int, val target: Int, val originId: String) : AiGaoKaoStudentEvent()
}
