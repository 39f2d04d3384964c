/*
 * String keys that tie form entries to fields; the helpers compare submitKey with them and map
 * them to request names.
 */
package com.lenovo.club.app.ai.dialog.helper

object SubmitKey {
    /**
     * emails like @xx.com
     */
    const val KEY_EMAIL = "email"

    /**
     * emails edu like @edu.cn
     */
    const val KEY_EMAIL_EDU = "email_edu"
    const val KEY_REAL_NAME = "realName"
    const val KEY_ID_CARD = "id_card"
    const val KEY_MOBILE = "mobile"
    const val KEY_CAPTCHA = "captcha"
    const val KEY_PHONE = "phone"
}
