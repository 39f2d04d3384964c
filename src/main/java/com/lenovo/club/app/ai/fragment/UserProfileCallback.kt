package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.fragment.vm.AiWapState

/**
 * Run when the user taps "go" on the profile dialog: calls the page's JS function named in the
 * state, with no argument.
 */
class UserProfileCallback(
    private val fragment: AiWapFragment,
    private val state: AiWapState.ShowUserProfileDialogState
) : () -> Unit {
    override fun invoke() {
        fragment.callJsFunctionWithJsonParam(state.jsFuncName, null)
    }
}
