/*
 * Holds one notification setting's text and codes; only isSwitch can change in place.
 */
package com.lenovo.club.app.page.user.model

data class NotificationSettingBean(
    val title: String,
    val content: String,
    var isSwitch: Boolean,
    val categoryCode : String,
    val tag: String)
