/*
 * Sealed pair of singleton events that start or cancel the name-info fetch.
 */
package com.lenovo.club.app.page.user.viewmodel

sealed class AuthenticationEvent {
    /*
     * 获取姓名和身份证号
     * */
    object GetUserNameInfoEvent : AuthenticationEvent()

    /*
    * 取消获取
    * */
    object CancelUserNameInfoEvent:AuthenticationEvent()
}
