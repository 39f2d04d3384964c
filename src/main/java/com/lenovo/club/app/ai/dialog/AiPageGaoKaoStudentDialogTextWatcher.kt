/*
 * Resets one of the dialog's auth status fields to -1 after every text edit and asks the dialog to
 * process that reset status.
 */
package com.lenovo.club.app.ai.dialog

import android.text.Editable
import android.text.TextWatcher

class AiPageGaoKaoStudentDialogTextWatcher(private val dialog: AiPageGaoKaoStudentDialog) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Position 0 resets mExistHasTypeStatus; any other position, for example 1, resets
        // mJumpExistHasTypeStatus instead.
        if (dialog.mCurrentPosition == 0) {
            dialog.mExistHasTypeStatus = -1
            dialog.processAuthStatus(dialog.mExistHasTypeStatus)
        } else {
            dialog.mJumpExistHasTypeStatus = -1
            dialog.processAuthStatus(dialog.mJumpExistHasTypeStatus)
        }
    }
}
