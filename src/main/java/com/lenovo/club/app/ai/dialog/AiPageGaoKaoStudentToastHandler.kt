/*
 * Forwards a message to the dialog's toast for callers expecting a function.
 */
package com.lenovo.club.app.ai.dialog

class AiPageGaoKaoStudentToastHandler(private val dialog: AiPageGaoKaoStudentDialog) :
    (String) -> Unit {
    override fun invoke(msg: String) {
        dialog.toast(msg)
    }
}
