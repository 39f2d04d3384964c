/*
 * Defines the states the login verification-code screen can be in: loading, a wrapped ClubError,
 * or the result of sending or submitting a code.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.user.model.MFATokenResult
import com.lenovo.club.app.service.user.model.MFAVerCodeResult

sealed class LoginNormalVerCodeFragmentState {

    /**
     * Both requests emit this same object, so it does not say which request is pending.
     */
    object Loading : LoginNormalVerCodeFragmentState()

    data class NormalError(val clubError: ClubError) : LoginNormalVerCodeFragmentState()

    data class SendVerCodeState(val data: MFAVerCodeResult) : LoginNormalVerCodeFragmentState()
    data class VerCodeAndTokenState(val data: MFATokenResult) : LoginNormalVerCodeFragmentState()
}
