/*
 * Turns student-authentication dialog events into repository requests and the UI states that
 * answer them. handleUiEvent sends each event to one private method. Most of these methods first
 * dispatch a LoadingState(true), then run a request through launch and keep its reply in a local
 * variable set in onRequest. In onComplete they clear loading and dispatch a result state,
 * treating a reply as good only when the launch flag is true, the reply is non-null and its ret is
 * "0". The copywriting reply is shared through CommonConfigHelper.mCopyWriteResult, so the
 * edu-background mode of getEduStageList can list entries only after getCopyWriteData has filled
 * it.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.helper.CommonConfigHelper
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.ChangeAuthResultState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.EduStageListDataState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.GetCopyWriteState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.LoadingState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.QueryAuthDataState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.QueryAuthStatusState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.RealAuthResultState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.ShowToastState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.StudentAuthRealNameListState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.StudentCertImageUploadState
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState.SwitchAuthResultType
import com.lenovo.club.app.service.agent.model.AiAuthCommonResult
import com.lenovo.club.app.service.agent.model.AiChangeAuthWayResult
import com.lenovo.club.app.service.agent.model.AiEduStageResult
import com.lenovo.club.app.service.agent.model.AiRealNameList
import com.lenovo.club.app.service.agent.model.AiStudentAuthQueryExistStatus
import com.lenovo.club.app.service.agent.model.AiStudentHasAuthStatus
import com.lenovo.club.app.service.agent.model.EduStage
import com.lenovo.club.app.service.agent.model.UploadStudentCertImage
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.user.repository.UserRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no fields of its own, so the outcome of each request reaches the view only through the
 * states passed to dispatchUiStateOut.
 */
class AiStudentAuthDialogViewModel : BaseViewModel<StudentAuthEvent, StudentAuthState>() {
    /**
     * Each branch forwards the event's payload fields unchanged; ChangeAuthEdu passes the whole
     * event along.
     */
    override fun handleUiEvent(event: StudentAuthEvent) {
        when (event) {
            StudentAuthEvent.GetCopyWriteEvent -> {
                getCopyWriteData()
            }
            StudentAuthEvent.QueryIfHasAuthStatusEvent -> {
                queryIfHasAuthStatus()
            }
            is StudentAuthEvent.QueryAuthStatusEvent -> {
                queryExistAuthStatus(event.type, event.approveRuleId, event.loadingBgTrancent, event.needFailedBg, event.isWaitingQuery)
            }
            is StudentAuthEvent.GetEduStageList -> {
                getEduStageList(event.needRequest, event.mode)
            }
            is StudentAuthEvent.SwitchAuthType -> {
                switchAuthType(event.target, event.originId)
            }
            is StudentAuthEvent.QueryRealNameListBeforeFinalAuth -> {
                queryRealNameListBeforeFinalAuth(event.type, event.authMap)
            }
            is StudentAuthEvent.RealBeginAuthEvent -> {
                realBeginAuth(event.type, event.authMap)
            }
            is StudentAuthEvent.UploadStudentCertEvent -> {
                uploadStudentCertImage(event.imageUri)
            }
            is StudentAuthEvent.ChangeAuthEdu -> {
                changeEdu(event)
            }
            is StudentAuthEvent.RequestSmsCode -> {
                getVerCode(event.mobile, event.key)
            }
        }
    }

    /**
     * Shows no loading state. The repository returns a string, and only the exact value "true"
     * counts as sent; any other value gives the failure toast. An error is shown as a toast with
     * the error's own message.
     */
    private fun getVerCode(mobile: String, key: String) {
        launch(onRequest = {
            val result = UserRepository.getInstance().sendSmsCodeForUser(mobile, 0, key)
            if (result != "true") {
                dispatchUiStateOut(ShowToastState("获取验证码失败，请稍后重试"))
            } else {
                dispatchUiStateOut(ShowToastState("验证码已发送至您的手机，请注意查收"))
            }
        }, onError = { _, error ->
            dispatchUiStateOut(ShowToastState(error.errorMessage))
        })
    }

    /**
     * Sends the record id, new education value and photo URL. An error toasts only when its
     * message is non-empty. In onComplete, a missing reply or a ret other than "0" takes the else
     * branch, which toasts the reply's msg if there is one and then reports
     * ChangeAuthResultState(false).
     */
    private fun changeEdu(event: StudentAuthEvent.ChangeAuthEdu) {
        var res: AiAuthCommonResult? = null
        launch(onRequest = {
            res = AgentRepository.getInstance().updateAuthData(event.id, event.newEdu, event.idPhotoUrl)
        }, onError = { _, error ->
            if (error.errorMessage.isNullOrEmpty().not())
                dispatchUiStateOut(ShowToastState(error.errorMessage))
        }, onComplete = {
            if (res != null && it && res!!.ret == "0") {
                dispatchUiStateOut(ChangeAuthResultState(true))
            } else {
                if (res != null && res!!.msg.isNullOrEmpty().not())
                    dispatchUiStateOut(ShowToastState(res!!.msg))
                dispatchUiStateOut(ChangeAuthResultState(false))
            }
        })
    }

    /**
     * Stores the reply in the shared helper without checking ret. The fail background is shown
     * when the call failed or returned null, and GetCopyWriteState carries the opposite of that
     * flag.
     */
    private fun getCopyWriteData() {
        dispatchUiStateOut(LoadingState(true))
        launch(onRequest = {
            CommonConfigHelper.mCopyWriteResult = AgentRepository.getInstance().authCopyWritingData()
        }, onComplete = {
            val isShowFailBg = !it || CommonConfigHelper.mCopyWriteResult == null
            dispatchUiStateOut(LoadingState(false, isShowFailBg))
            dispatchUiStateOut(GetCopyWriteState(it && CommonConfigHelper.mCopyWriteResult != null))
        })
    }

    /**
     * The extension is the text after the last dot, so "/a/photo.jpg" gives "image/jpg". A path
     * with no dot makes lastIndexOf return -1, and the whole path becomes the extension.
     */
    private fun uploadStudentCertImage(imageUri: String) {
        // Sets isBgTranstant to true on the loading state before dispatching it, as the other
        // submit-style requests do.
        dispatchUiStateOut(LoadingState(true).apply { this.isBgTranstant = true })
        var result: UploadStudentCertImage? = null
        launch(onRequest = {
            val file = File(imageUri)
            val extension = imageUri.substring(imageUri.lastIndexOf(".") + 1)
            val requestBody = file.asRequestBody("image/$extension".toMediaTypeOrNull())
            val image = MultipartBody.Part.createFormData("file", file.name, requestBody)
            result = AgentRepository.getInstance().uploadStudentCertImage2(image)
        }, onComplete = { isSuccess ->
            dispatchUiStateOut(LoadingState(false))
            if (result != null && isSuccess && result!!.ret == "0") {
                // A good reply that lacks data or imgUrl is still reported as a success, with an
                // empty string as the URL.
                val imgUrl = result?.data?.imgUrl ?: ""
                dispatchUiStateOut(StudentCertImageUploadState(true, imgUrl))
            } else {
                dispatchUiStateOut(StudentCertImageUploadState(false, null))
            }
        })
    }

    /**
     * Only authMap is sent. type is echoed back in RealAuthResultState so the view knows which
     * flow finished.
     */
    private fun realBeginAuth(type: Int, authMap: Map<String, String>) {
        dispatchUiStateOut(LoadingState(true).apply { this.isBgTranstant = true })
        var result: AiAuthCommonResult? = null
        launch(onRequest = {
            result = AgentRepository.getInstance().beginStudentAuth(authMap)
        }, onComplete = {
            dispatchUiStateOut(LoadingState(false))
            if (it && result != null && result!!.ret == "0") {
                dispatchUiStateOut(RealAuthResultState(true, type))
            } else {
                // Falls back to a fixed message when msg is null or empty, so every failure here
                // shows a toast before the false state.
                val msg = result?.msg?.takeIf { it.isNotEmpty() }?.let { it } ?: "认证提交失败"
                dispatchUiStateOut(ShowToastState(msg, false))
                dispatchUiStateOut(RealAuthResultState(false, type))
            }
        })
    }

    /**
     * authMap is not sent with this query. It is passed through in the success state so the next
     * step can submit it, and it is left out of the failure state.
     */
    private fun queryRealNameListBeforeFinalAuth(target: Int, authMap: Map<String, String>) {
        dispatchUiStateOut(LoadingState(true).apply { this.isBgTranstant = true })
        var result: AiRealNameList? = null
        launch(onRequest = {
            result = AgentRepository.getInstance().queryAssociatedAccounts()
        }, onComplete = {
            dispatchUiStateOut(LoadingState(false))
            if (it && result != null && result!!.ret == "0") {
                dispatchUiStateOut(StudentAuthRealNameListState(true, target, result!!.data, authMap))
            } else {
                if (result != null && result!!.msg.isNullOrEmpty().not())
                    dispatchUiStateOut(ShowToastState(result!!.msg))
                dispatchUiStateOut(StudentAuthRealNameListState(false, target, null))
            }
        })
    }

    /**
     * target is only echoed back. Success is folded into one boolean, and no toast is shown on
     * failure.
     */
    private fun switchAuthType(target: Int, originId: String) {
        dispatchUiStateOut(LoadingState(true).apply { this.isBgTranstant = true })
        var netR: AiChangeAuthWayResult? = null
        launch(onRequest = {
            netR = AgentRepository.getInstance().changeAuthWay(originId)
        }, onComplete = {
            dispatchUiStateOut(LoadingState(false))
            dispatchUiStateOut(SwitchAuthResultType(it && netR != null && netR!!.ret == "0", target))
        })
    }

    private fun getEduStageList(needRequest: Boolean, mode: String) {
        // This mode makes no request. Each cached academicQualifications entry is paired with its
        // index as a string id, so ["A","B"] becomes EduStage("A","0") and EduStage("B","1"). An
        // empty or missing cache still reports success with an empty list. needRequest is not read
        // in this branch.
        if (mode == "MODE_CHOOSE_EDU_BACKGROUND") {
            val list =
                    CommonConfigHelper.mCopyWriteResult?.academicQualifications?.mapIndexed { i, s -> EduStage(s, i.toString()) }
                            ?: listOf()
            dispatchUiStateOut(EduStageListDataState(true, list))
        } else {
            dispatchUiStateOut(LoadingState(true).apply { this.isBgTranstant = false })
            var netR: AiEduStageResult? = null
            launch(onRequest = {
                netR = AgentRepository.getInstance().getEduStageList()
            }, onComplete = {
                if (netR != null && it && netR!!.ret == "0") {
                    dispatchUiStateOut(EduStageListDataState(true, netR!!.data))
                    dispatchUiStateOut(LoadingState(false))
                } else {
                    // needRequest decides whether closing the loading state shows the fail
                    // background. On success the data state is sent before loading closes; on
                    // failure loading closes first.
                    dispatchUiStateOut(LoadingState(false, needRequest))
                    dispatchUiStateOut(EduStageListDataState(false, null))
                }
            })
        }
    }

    /**
     * Loading starts with the caller's background choice. The result state carries the caller's
     * type, not the mapped one.
     */
    private fun queryExistAuthStatus(
        type: Int,
        approveRuleId: Int,
        loadingBgTrancent: Boolean,
        needFailedBg: Boolean,
        waitingQuery: Boolean
    ) {
        dispatchUiStateOut(LoadingState(true).apply { this.isBgTranstant = loadingBgTrancent })
        // Auth type 0/1/2 maps to approve type 1/4/5
        val actualType = when (type) {
            1 -> 4
            2 -> 5
            else -> 1
        }
        var result: AiStudentAuthQueryExistStatus? = null
        launch(onRequest = {
            result = AgentRepository.getInstance().queryStudentAuthStatus(
                approveRuleId.toString(),
                1,
                actualType
            )
        }, onComplete = {
            if (needFailedBg.not()) {
                dispatchUiStateOut(LoadingState(false))
            } else {
                val isShowFailBg = !it || result == null
                dispatchUiStateOut(LoadingState(false, isShowFailBg))
            }
            if (it && result != null && result!!.ret == "0") {
                dispatchUiStateOut(QueryAuthDataState(true, type, result!!, waitingQuery))
            } else {
                if (result != null && result!!.msg.isNullOrEmpty().not())
                    dispatchUiStateOut(ShowToastState(result!!.msg))
                dispatchUiStateOut(QueryAuthDataState(false, type, null, waitingQuery))
            }
        })
    }

    /**
     * ret is not checked here. hasAuth is true when data exists and approveType is not -1:
     * approveType 5 gives hasAuth true with type 2, and null data gives false with type 0. On
     * failure only the fail background is shown, and no QueryAuthStatusState is sent.
     */
    private fun queryIfHasAuthStatus() {
        var res: AiStudentHasAuthStatus? = null
        dispatchUiStateOut(LoadingState(true))
        launch(onRequest = {
            res = AgentRepository.getInstance().queryStudentHasAuthStatus()
        }, onComplete = {
            if (it && res != null) {
                dispatchUiStateOut(LoadingState(false))
                val hasAuth = res?.data != null && res?.data?.approveType != -1
                // Approve type 4/5 maps back to auth type 1/2, anything else to 0
                val type = when (res?.data?.approveType) {
                    4 -> 1
                    5 -> 2
                    else -> 0
                }
                dispatchUiStateOut(QueryAuthStatusState(type, hasAuth))
            } else {
                dispatchUiStateOut(LoadingState(false, true))
            }
        })
    }
}
