/*
 * Turns screen actions into repository calls and publishes their outcomes as
 * LoginNormalVerCodeFragmentState values. handleUiEvent sends each action to one of two request
 * methods. Each method emits Loading first, then either a result state or NormalError, through the
 * launch helper.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.user.repository.UserRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class LoginNormalVerCodeFragmentViewModel :
    BaseViewModel<LoginNormalVerCodeFragmentAction,
            LoginNormalVerCodeFragmentState>() {

    companion object {
        const val shopId = "1"
    }

    /**
     * Any action other than SendVerCode or VerCodeAndToken is ignored, and no state is emitted.
     */
    override fun handleUiEvent(event: LoginNormalVerCodeFragmentAction) {
        if (event is LoginNormalVerCodeFragmentAction.SendVerCode) {
            sendVerCode(event.account, event.code, event.serialKey)
        } else if (event is LoginNormalVerCodeFragmentAction.VerCodeAndToken) {
            verCodeAndToken(event.account, event.verifyCode)
        }
    }

    private fun sendVerCode(account: String, code: String, serialKey: String) {
        // The success state is dispatched inside onRequest, so it is only sent after
        // sendMFAVerCode has returned a result.
        launch(
            onStart = {
                dispatchUiStateOut(LoginNormalVerCodeFragmentState.Loading)
            },
            onRequest = {
                UserRepository.getInstance().sendMFAVerCode(account, code, serialKey).let {
                    dispatchUiStateOut(LoginNormalVerCodeFragmentState.SendVerCodeState(it))
                }
            },
            onError = { _, e ->
                dispatchUiStateOut(LoginNormalVerCodeFragmentState.NormalError(e))
            }
        )
    }

    private fun verCodeAndToken(account: String, verifyCode: String) {
        // Only account and verifyCode come from the action; shopId and the remaining arguments are
        // fixed.
        launch(
            onStart = {
                dispatchUiStateOut(LoginNormalVerCodeFragmentState.Loading)
            },
            onRequest = {
                UserRepository.getInstance().submitMFAToken(account, verifyCode,
                    shopId, "", "", "").let {
                    dispatchUiStateOut(LoginNormalVerCodeFragmentState.VerCodeAndTokenState(it))
                }
            },
            onError = { _, e ->
                dispatchUiStateOut(LoginNormalVerCodeFragmentState.NormalError(e))
            }
        )
    }

}
