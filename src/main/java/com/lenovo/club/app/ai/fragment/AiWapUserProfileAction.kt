/*
 * Opens the user profile dialog for a ShowUserProfileDialogState. The page URL, session ID, dialog
 * ID and JS callback name go into the dialog's arguments. The dialog is then shown in the
 * fragment's child fragment manager and registered with DialogManager.
 */
package com.lenovo.club.app.ai.fragment

import android.os.Bundle

import com.lenovo.club.app.ai.dialog.AiPageUserProfileDialog
import com.lenovo.club.app.ai.dialog.DialogManager
import com.lenovo.club.app.ai.fragment.vm.AiWapState

internal class AiWapUserProfileAction(private val fragment: AiWapFragment, private val state: AiWapState) : () -> Unit {
    override fun invoke() {
        val fragmentB = AiPageUserProfileDialog()
        val bundle = Bundle()
        bundle.putString("KEY_WAP_URL", fragment.wapUrl)
        // The cast throws if state is any other AiWapState. After it, the next lines use state as
        // the cast type, and null data leaves both IDs null.
        bundle.putString("KEY_SESSION_ID", (state as AiWapState.ShowUserProfileDialogState).data?.sessionId)
        bundle.putString("KEY_DIALOG_ID", state.data?.dialogId)
        bundle.putString("KEY_JSON_P_CALLBACK", state.jsFuncName)
        fragmentB.arguments = bundle
        fragmentB.show(fragment.childFragmentManager, "AiPageUserProfileDialog")
        DialogManager.registerDialog(fragmentB)
    }
}
