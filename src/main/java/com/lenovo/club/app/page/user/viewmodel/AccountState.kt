/*
 * UI states emitted by the account-security view model: one success state per repository result
 * type, plus AccountError carrying the ClubError from a failed request.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.user.model.NationalRefreshResult
import com.lenovo.club.app.service.user.model.NationalValidResult

/**
 * description ： account状态
 */
sealed class AccountState {
    data class NationalValid(val result: NationalValidResult) : AccountState()
    data class NationalRefresh(val result: NationalRefreshResult) : AccountState()
    data class AccountError(val clubError: ClubError) : AccountState()
}
