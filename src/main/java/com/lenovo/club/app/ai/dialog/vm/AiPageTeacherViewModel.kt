/*
 * Turns the teacher-authentication screen's UI events into repository calls and sends each outcome
 * back as an AiTeacherState. handleUiEvent routes every event to one private method, and each
 * method runs its work through launch: onRequest makes the call and dispatches a result state, and
 * onError dispatches NormalError. Image upload, the teacher-info query and the real-name list
 * query switch a loading state on first and off again on both success and error. The SMS-code
 * request and the submit step show no loading state.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.user.repository.UserRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AiPageTeacherViewModel : BaseViewModel<AiTeacherEvent, AiTeacherState>() {

    override fun handleUiEvent(event: AiTeacherEvent) {
        when (event) {
            is AiTeacherEvent.RequestSmsCode -> {
                getVerCode(event.mobile, event.key)
            }

            is AiTeacherEvent.QueryTeacherInfo -> {
                queryTeacherInfo(
                    event.approveRuleId, event.identityType, event.approveType,
                    event.loadingBgTrancent, event.isWaitingQuery
                )
            }

            is AiTeacherEvent.SubmitTeacherInfo -> {
                // toMutableMap builds a new mutable map, so the handler never gets the event's own
                // map instance.
                submitTeacherInfo(event.map.toMutableMap())
            }

            is AiTeacherEvent.UploadImageEvent -> {
                uploadStudentCertImage(event.imageUri)
            }

            is AiTeacherEvent.QueryRealNameListBeforeFinalAuth -> {
                queryRealNameListBeforeFinalAuth(event.authMap.toMutableMap())
            }
        }
    }

    private fun uploadStudentCertImage(imageUri: String) {
        // The upload always asks for the transparent-background variant of the loading overlay.
        dispatchUiStateOut(AiTeacherState.LoadingState(isLoading = true)
            .also { it.setBgTranstant(true) })
        // The media subtype is the text after the last dot, so "/x/photo.jpg" gives "image/jpg". A
        // path with no dot makes lastIndexOf return -1, so the whole path becomes the subtype. The
        // computed size is only printed; for example, 2097152 bytes gives 2.0 MB.
        launch(onRequest = {
            val file = File(imageUri)
            val toString = imageUri.toString()
            val substring = toString.substring(toString.lastIndexOf(".") + 1)
            val requestFile = file.asRequestBody(
                "image/$substring".toMediaTypeOrNull()
            )
            val body = MultipartBody.Part
                .createFormData("file", file.name, requestFile)
            // file size in MB
            val f = file.length() / 1024f / 1024
            System.out.printf("uploadCertificateImage  suize= $f")
            val uploadStudentCertImage2 =
                AgentRepository.getInstance().uploadStudentCertImage2(body)
            dispatchUiStateOut(AiTeacherState.LoadingState(isLoading = false))
            dispatchUiStateOut(AiTeacherState.ImageUploadState(uploadStudentCertImage2))
        }, onError = { _, error ->
            dispatchUiStateOut(AiTeacherState.LoadingState(isLoading = false))
            dispatchUiStateOut(AiTeacherState.NormalError(error))
        })
    }


    private fun queryTeacherInfo(
        approveRuleId: String,
        identityType: Int,
        approveType: Int,
        loadingBgTrancent: Boolean,
        waitingQuery: Boolean
    ) {
        // Unlike the upload, the caller chooses whether the loading overlay background is
        // transparent.
        dispatchUiStateOut(AiTeacherState.LoadingState(true).also {
            it.setBgTranstant(loadingBgTrancent)
        })
        // Loading is turned off before the result is dispatched. A null status fails at the !!
        // instead of producing a result state. waitingQuery is passed through unchanged alongside
        // the status.
        launch(onRequest = {
            val queryStudentAuthStatus =
                AgentRepository.getInstance().queryStudentAuthStatus(approveRuleId, identityType, approveType)
            dispatchUiStateOut(AiTeacherState.LoadingState(false))
            dispatchUiStateOut(AiTeacherState.AIQueryTeacherInfoResult(queryStudentAuthStatus!!, waitingQuery))

        }, onError = { _, error ->
            dispatchUiStateOut(AiTeacherState.LoadingState(isLoading = false))
            dispatchUiStateOut(AiTeacherState.NormalError(error))
        })
    }

    private fun queryRealNameListBeforeFinalAuth(authMap: MutableMap<String, String>) {
        dispatchUiStateOut(AiTeacherState.LoadingState(true).also { it.setBgTranstant(true) })
        // authMap is not sent to the repository; it only travels with the fetched account list in
        // StudentAuthRealNameListState.
        launch(onRequest = {
            val queryAssociatedAccountsList = AgentRepository.getInstance().queryAssociatedAccounts()
            dispatchUiStateOut(AiTeacherState.LoadingState(false))
            dispatchUiStateOut(AiTeacherState.StudentAuthRealNameListState(queryAssociatedAccountsList, authMap))

        }, onError = { _, error ->
            dispatchUiStateOut(AiTeacherState.LoadingState(isLoading = false))
            dispatchUiStateOut(AiTeacherState.NormalError(error))
        })
    }

    /**
     * No loading state is shown. Only the exact string "true" counts as success, and any other
     * result, including null, shows the failure toast.
     */
    private fun getVerCode(mobile: String, key: String) {
        launch(onRequest = {
            val result = UserRepository.getInstance().sendSmsCodeForUser(mobile, 0, key)
            if (result != "true") {
                dispatchUiStateOut(AiTeacherState.ShowToastState("获取验证码失败，请稍后重试"))
            } else {
                dispatchUiStateOut(AiTeacherState.ShowToastState("验证码已发送至您的手机，请注意查收"))
            }
        }, onError = { _, error ->
            dispatchUiStateOut(AiTeacherState.NormalError(error))
        })
    }

    /**
     * The map goes to beginStudentAuth unchanged, with no loading state. A null result fails at
     * the !! instead of dispatching AISubmitTeacherInfoResult.
     */
    private fun submitTeacherInfo(map: MutableMap<String, String>) {
        launch(onRequest = {
            val agentResult = AgentRepository.getInstance().beginStudentAuth(map)
            dispatchUiStateOut(AiTeacherState.AISubmitTeacherInfoResult(agentResult!!))
        }, onError = { _, error ->
            dispatchUiStateOut(AiTeacherState.NormalError(error))
        })
    }
}
