/*
 * Two UI events for AccountSecurityViewModel: a parameterless validation request and a refresh
 * carrying the fields it forwards.
 */
package com.lenovo.club.app.page.user.viewmodel

/**
 * description ： account事件
 */
sealed class AccountEvent {
    object NationalValidEvent : AccountEvent()
    data class NationalRefresh(
        val mode: String,
        val bizSeq: String,
        val idCardAuthData: String,
        val photoEncData: String?,
        val certPwdData: String?,
    ) : AccountEvent()

}
