/*
 * Pairs a dialog id with a session id, both nullable and empty by default.
 */
package com.lenovo.club.app.ai.bean

data class RemindDialogJsData(
    var dialogId: String? = "",
    var sessionId: String? = "",
)
