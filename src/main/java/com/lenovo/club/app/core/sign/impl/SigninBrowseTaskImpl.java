/*
 * Presenter for a sign-in browse-task query. querySigninBrowseTask shows a wait dialog, builds a
 * SigninBrowseTaskApi request from the task id and tag, and registers itself as the callback. The
 * result comes back through onSuccess or onFailure, and each hides the dialog before forwarding to
 * the view. Every step is skipped while no view is attached.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SigninBrowseTaskContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninBrowseTaskApi;
import com.lenovo.club.general.signin.SigninBrowseTaskStatus;

public class SigninBrowseTaskImpl extends BasePresenterImpl<SigninBrowseTaskContract.View>
        implements SigninBrowseTaskContract.Presenter,
        ActionCallbackListner<SigninBrowseTaskStatus> {
    @Override
    public void onSuccess(SigninBrowseTaskStatus ret, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The tag received with the result is passed on, so a view that issued several queries
            // can tell them apart.
            mView.showSigninBrowseTaskResule(ret, tag);
        }
    }
    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Failures always report -1, not the query's tag.
            mView.showError(clubError, -1);
        }
    }
    @Override
    public void querySigninBrowseTask(String taskId, int tag) {
        // Without a view there is nothing to show progress on, so no request is sent.
        if (mView == null) return;
        mView.showWaitDailog();
        SigninBrowseTaskApi api = new SigninBrowseTaskApi().buildRequestParams(taskId, tag);
        api.executRequest(this);
    }

}
