/*
 * Screen outcomes: the list loaded or failed, the page closed, or an item update result.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.page.user.model.NotificationSettingBean

sealed class SettingState {
    data class InitDataSucState(val list: List<NotificationSettingBean>) : SettingState()
    object InitDataErrorState : SettingState()
    object ClosePageState : SettingState()
    data class SetItemState(val suc: Boolean) : SettingState() {
        /**
         * It is declared outside the constructor, so equals, hashCode and copy ignore it; it
         * starts at -1.
         */
        var position: Int = -1
    }
}
