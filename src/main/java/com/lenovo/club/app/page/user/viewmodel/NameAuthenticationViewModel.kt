/*
 * Turns authentication UI events into repository calls and publishes each outcome as an
 * AuthenticationState. A get event loads the user's name-authentication info and emits it, or
 * emits an error state. A cancel event cancels authentication and emits whether it succeeded.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.user.repository.UserRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class NameAuthenticationViewModel : BaseViewModel<AuthenticationEvent, AuthenticationState>() {

    override fun handleUiEvent(event: AuthenticationEvent) {
        Logger.debug(TAG,"event = $event")
        when(event){
            is AuthenticationEvent.GetUserNameInfoEvent -> {
                getUserNameAuthentication()
            }
            is AuthenticationEvent.CancelUserNameInfoEvent -> {
                cancelUserNameAuthentication()
            }
        }

    }



    /**
     * The repository result is non-null-asserted, so a null result throws instead of emitting
     * UserNameInfoState; failures passed to onError become AuthenticationError.
     */
    private fun getUserNameAuthentication() {
        launch(
            onRequest = {
                val nameAuthentication =
                    UserRepository.getInstance().nameAuthentication()

                dispatchUiStateOut(
                    AuthenticationState.UserNameInfoState(
                        nameAuthentication!!
                    )
                )
            },
            onError = { _, e ->
                dispatchUiStateOut(AuthenticationState.AuthenticationError(e))
            }
        )
    }

    /**
     * Success means ret equals "0", and a null msg is passed on as an empty string; no onError
     * handler is given here.
     */
    private fun cancelUserNameAuthentication() {
        launch(
            onRequest = {
                val repository =
                    UserRepository.getInstance().cancelAuthentication()

                dispatchUiStateOut(AuthenticationState.CancelAuthResult(
                    repository.ret == "0",repository.msg ?:""))
            },
        )
    }

}
