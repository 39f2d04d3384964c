/*
 * A callback for the sign-in browse task status query that forwards the result or error to the
 * fragment only when needCallback is set. When it is unset, both outcomes are dropped.
 */
package com.lenovo.club.app.page.article.signin

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.general.signin.SigninBrowseTaskStatus

class NewSignInCalFragmentQuerySigninTaskFinish1(
    private val needCallback: Boolean,
    private val fragment: NewSignInCalFragment,
) : ActionCallbackListner<SigninBrowseTaskStatus> {
    override fun onSuccess(data: SigninBrowseTaskStatus?, requestTag: Int) {
        if (needCallback) {
            fragment.showSigninFinishResult(data)
        }
    }

    override fun onFailure(error: ClubError?) {
        // A null error is ignored even when a callback is wanted.
        if (needCallback && error != null) {
            fragment.showError(error, -1)
        }
    }
}
