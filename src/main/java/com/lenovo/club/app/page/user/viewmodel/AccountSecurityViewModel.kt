/*
 * Turns AccountEvent values into UserRepository calls and reports each outcome as an AccountState.
 * handleUiEvent picks the handler by event type. Each handler makes its repository call inside
 * launch and wraps the result in the matching success state. If the request fails, onError
 * dispatches AccountError with the error instead, so each handled event leads to one success or
 * error state.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.user.repository.UserRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AccountSecurityViewModel : BaseViewModel<AccountEvent, AccountState>() {

    override fun handleUiEvent(event: AccountEvent) {
        Logger.debug(TAG, "event = ${event}")
        when (event) {
            is AccountEvent.NationalValidEvent -> nationalValid()
            is AccountEvent.NationalRefresh -> nationalRefresh(
                event.mode,
                event.bizSeq,
                event.idCardAuthData,
                event.photoEncData,
                event.certPwdData
            )

        }
    }

    private fun nationalValid() {
        launch(
            onRequest = {
                val result = UserRepository.getInstance().nationalValid()
                dispatchUiStateOut(AccountState.NationalValid(result))
            },
            onError = { _, e ->
                dispatchUiStateOut(AccountState.AccountError(e))
            }
        )
    }

    /**
     * The two nullable fields pass through unchanged, and all five values are strings, so
     * reordering these arguments would not be caught by the compiler and would send data to the
     * wrong repository parameters.
     */
    private fun nationalRefresh(
        mode: String,
        bizSeq: String,
        idCardAuthData: String,
        photoEncData: String?,
        certPwdData: String?,
    ) {
        launch(
            onRequest = {
                val result = UserRepository.getInstance().nationalRefresh(
                    mode,
                    bizSeq,
                    idCardAuthData,
                    photoEncData,
                    certPwdData
                )
                dispatchUiStateOut(AccountState.NationalRefresh(result))
            },
            onError = { _, e ->
                dispatchUiStateOut(AccountState.AccountError(e))
            }
        )
    }
}
