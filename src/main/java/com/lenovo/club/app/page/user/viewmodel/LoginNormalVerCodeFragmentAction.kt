/*
 * Two login actions, each carrying an account: one with a code and a serial key, the other with a
 * verify code plus shop, OS type and website fields.
 */
package com.lenovo.club.app.page.user.viewmodel

sealed class LoginNormalVerCodeFragmentAction {
    data class SendVerCode(
        val account: String,
        val code: String,
        val serialKey: String
    ) : LoginNormalVerCodeFragmentAction()

    data class VerCodeAndToken(
        val account: String,
        val verifyCode: String,
        val shopId: String,
        val osType: String,
        val websiteCode: String,
        val websiteName: String
    ) : LoginNormalVerCodeFragmentAction()
}
