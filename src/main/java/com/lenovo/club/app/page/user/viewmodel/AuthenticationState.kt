/*
 * Holds the three outcomes an authentication call can report: a user-name result, a cancel result
 * with a success flag and message, or an error.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.user.model.AuthenticationResult

sealed class AuthenticationState {
    data class UserNameInfoState(val result: AuthenticationResult): AuthenticationState()
    data class CancelAuthResult(val suc: Boolean, val msg: String): AuthenticationState()
    data class AuthenticationError(val clubError: ClubError): AuthenticationState()
}
