/*
 * Events for the settings screen: load the initial data, or switch one item to a target state at a
 * list index.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.page.user.model.NotificationSettingBean

sealed class SettingEvent {
    object LoadInitData : SettingEvent()
    data class StatueSettingEvent(
        val data: NotificationSettingBean,
        val targetState: Boolean,
        val index: Int
    ) : SettingEvent()
}
