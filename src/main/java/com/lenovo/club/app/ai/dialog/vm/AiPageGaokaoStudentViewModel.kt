/*
 * A view model for a student authentication flow that turns UI events into repository calls and
 * publishes the outcomes as states. handleUiEvent routes each event subtype to one private method.
 * Each method runs its calls inside launch, dispatches a result state on success, and dispatches
 * NormalError or TabError from the onError branch. Most request methods dispatch
 * LoadingState(true) first and LoadingState(false) just before the result or error, so the UI
 * clears the loading indicator before it handles the outcome. The class keeps no fields, so
 * requests share no state and can run in any order.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.user.repository.UserRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AiPageGaokaoStudentViewModel : BaseViewModel<AiGaoKaoStudentEvent,AiGaoKaoStudentState>() {

    override fun handleUiEvent(event: AiGaoKaoStudentEvent) {
        // Each branch passes the event's fields through unchanged, except that RequestSmsCode's
        // key arrives in getVerCode as imgSrc.
        when (event) {
           is AiGaoKaoStudentEvent.GetDialogDescEvent -> getDialogDesc()
           is AiGaoKaoStudentEvent.RequestSmsCode -> getVerCode(event.mobile,event.key)
           is AiGaoKaoStudentEvent.QueryGaoKaoStudentInfo -> queryGaoKaoStudentInfo(
               event.approveRuleId,
               event.identityType,
               event.approveType,
               event.loadingBgTrancent,
               event.isWaitingQuery)
            is AiGaoKaoStudentEvent.SubmitGaoKaoStudentInfo -> submitGaoKaoStudentInfo(event.map)
            is AiGaoKaoStudentEvent.UploadImageEvent -> uploadGaoKaoStudentCertImage(event.imageUri)
            is AiGaoKaoStudentEvent.QueryTabStatus -> queryTabStatus()
            is AiGaoKaoStudentEvent.SaveTabStatus -> saveTabStatus(event.skip)
            is AiGaoKaoStudentEvent.SwitchAuthType -> switchAuthType(event.target,event.originId,event.position)
            is AiGaoKaoStudentEvent.QueryRealNameListBeforeFinalAuth -> queryRealNameListBeforeFinalAuth(event.authMap)

        }
    }


    private fun getDialogDesc() {
        // Unlike the upload and query methods, this request shows no loading state.
        launch(onRequest = {
            val result = AgentRepository.getInstance().authCopyWritingData()
            dispatchUiStateOut(AiGaoKaoStudentState.AIGetDialogDescResult(result))
        }, onError = { _, error ->
            dispatchUiStateOut(AiGaoKaoStudentState.NormalError(error))
        })
    }


    private fun uploadGaoKaoStudentCertImage(imageUri: String) {
        // Sets isBgTranstant to true, as switchAuthType and queryRealNameListBeforeFinalAuth do.
        // queryGaoKaoStudentInfo takes the flag from the event instead.
        dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(true).apply {
            this.isBgTranstant = true
        })
        // The media type comes from the text after the last dot, so "/x/cert.png" gives
        // "image/png". With no dot, lastIndexOf returns -1 and the whole path becomes the suffix.
        // The part is sent under the form field "file", and the printed size is in megabytes, so
        // 2,097,152 bytes prints as 2.0.
        launch(onRequest = {
            var file = File(imageUri)
            var fileSuffix = imageUri.substring(imageUri.lastIndexOf(".") + 1)
            var requestBody = file.asRequestBody("image/$fileSuffix".toMediaTypeOrNull())
            var imageBody = MultipartBody.Part.createFormData("file", file.name, requestBody)
            var suize = file.length().toFloat() / 1024f / 1024
            System.out.printf("uploadCertificateImage  suize= $suize")
            val result = AgentRepository.getInstance().uploadStudentCertImage2(imageBody)
            dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(false))
            dispatchUiStateOut(AiGaoKaoStudentState.ImageUploadState(result))
        }, onError = { e, t ->
            dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(false))
            dispatchUiStateOut(AiGaoKaoStudentState.NormalError(t))
        })
    }


    private fun queryGaoKaoStudentInfo(
        approveRuleId: String,
        identityType: Int,
        approveType: Int,
        loadingTrancent: Boolean,
        waitingQuery: Boolean
    ) {
        // The transparency flag comes from the caller, so each query can choose its own loading
        // style.
        dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(true).apply {
            this.isBgTranstant = loadingTrancent
        })
        // waitingQuery does not affect the request. It is copied into the result state so the UI
        // can tell which kind of query produced it.
        launch(onRequest = {
            val result = AgentRepository.getInstance()
                .queryStudentAuthStatus(approveRuleId, identityType, approveType)
            dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(false))
            dispatchUiStateOut(AiGaoKaoStudentState.AIQueryGaoKaoStudentInfoResult(result!!,waitingQuery))
        }, onError = { _, error ->
            dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(false))
            dispatchUiStateOut(AiGaoKaoStudentState.NormalError(error))
        })
    }

    private fun saveTabStatus(skip: Int) {
        // Sends the skip value as given and shows no loading state.
        launch(onRequest = {
            val result = AgentRepository.getInstance().saveAdmissionCardSkipRealName(skip)
            dispatchUiStateOut(AiGaoKaoStudentState.AISaveTabPositionResult(result))
        }, onError = { _, error ->
            dispatchUiStateOut(AiGaoKaoStudentState.NormalError(error))
        })
    }

    private fun queryTabStatus() {
        //获取高考学生卡引导页配置
        dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(true))
        // Runs two status requests one after the other and compares their skipStatus values.
        // Either request failing sends the whole call to TabError.
        launch(onRequest = {
            val tabStatus = AgentRepository.getInstance().admissionCardSkipRealNameStatus()
            val admissionCard = tabStatus.data?.skipStatus
            val skipRealNameStatusResult = AgentRepository.getInstance().getSkipRealNameStatus()
            val skipRealName = skipRealNameStatusResult.data?.skipStatus
            if (admissionCard == null || skipRealName == null) {
                // A missing status from either response counts as a data conflict, and no
                // AiTabStatusResult is sent.
                val error = ClubError()
                error.errorMessage = "数据冲突"
                dispatchUiStateOut(AiGaoKaoStudentState.TabError(error))
                return@launch
            } else if (skipRealName == 0) {
                // skipRealName 0 together with admissionCard 1 is treated as contradictory. For
                // example, skipRealName 0 with admissionCard 0 yields AiTabStatusResult(0, false),
                // while skipRealName 1 with admissionCard 1 yields AiTabStatusResult(1, true).
                if (admissionCard == 1) {
                    val error = ClubError()
                    error.errorMessage = "数据冲突"
                    dispatchUiStateOut(AiGaoKaoStudentState.TabError(error))
                    return@launch
                } else {
                    // true 表示已实名制，需要隐藏切换选项按钮
                    dispatchUiStateOut(AiGaoKaoStudentState.AiTabStatusResult(
                        admissionCard,false))
                }
                return@launch
            } else {
                // true 表示已实名制，需要隐藏切换选项按钮
                dispatchUiStateOut(AiGaoKaoStudentState.AiTabStatusResult(
                    admissionCard,true))
            }
        }, onError = { _, throwable ->
            dispatchUiStateOut(AiGaoKaoStudentState.TabError(throwable))
        })
    }


    private fun switchAuthType(identityType: Int, originId: String, position: Int) {
        dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(true).apply {
            this.isBgTranstant = true
        })
        // Only originId goes to the server. position is echoed back in SwitchAuthResultType so the
        // UI can match the result to the item that asked for it.
        launch(onRequest = {
            val authWayResult =
                AgentRepository.getInstance().changeAuthWay(originId)
            dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(false))
            dispatchUiStateOut(AiGaoKaoStudentState.SwitchAuthResultType(authWayResult,position))
        }, onError = { _, error ->
            dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(false))
            dispatchUiStateOut(AiGaoKaoStudentState.NormalError(error))
        })
    }


    private fun queryRealNameListBeforeFinalAuth(authMap: Map<String,String>) {
        dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(true).apply {
            this.isBgTranstant = true
        })
        // authMap is not sent here. It rides along as finalMap next to the associated-account
        // list, so the final submission can use it after the user sees that list.
        launch(onRequest = {
            val realNameList = AgentRepository.getInstance()
                .queryAssociatedAccounts()
            dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(false))
            dispatchUiStateOut(AiGaoKaoStudentState.StudentAuthRealNameListState(data = realNameList, finalMap = authMap))
        }, onError = { _, error ->
            dispatchUiStateOut(AiGaoKaoStudentState.LoadingState(false))
            dispatchUiStateOut(AiGaoKaoStudentState.NormalError(error))
        })
    }


    private fun getVerCode(mobile: String, imgSrc: String) {
        // Success is judged by the returned string equalling "true", and any other value shows the
        // failure toast. A thrown error goes to NormalError instead of a toast.
        launch(onRequest = {
            var verCodeResult = UserRepository.getInstance()
                .sendSmsCodeForUser(mobile, 0, imgSrc)
            if (verCodeResult != "true") {
                dispatchUiStateOut(AiGaoKaoStudentState.ShowToastState("获取验证码失败，请稍后重试"))
            }else{
                dispatchUiStateOut(AiGaoKaoStudentState.ShowToastState("验证码已发送至您的手机，请注意查收"))
            }
        } ,onError = { _, error ->
            dispatchUiStateOut(AiGaoKaoStudentState.NormalError(error))
        })
    }


    // 提交实名认证
    private fun submitGaoKaoStudentInfo(map: Map<String, String>) {
        // The map is sent exactly as built by the caller, and no loading state is dispatched
        // around this request.
        launch(onRequest = {
            val result = AgentRepository.getInstance().beginStudentAuth(map)
            dispatchUiStateOut(AiGaoKaoStudentState.AISubmitGaoKaoStudentInfoResult(result!!))
        }, onError = { _, error ->
            dispatchUiStateOut(AiGaoKaoStudentState.NormalError(error))
        })
    }


}
