/*
 * Presenter for the sign-in task list. querySigninTaskList shows a wait dialog and sends a
 * SigninTaskListApi request with no parameters, with this object as the callback. The SigninTaskV2
 * result goes to showSigninTaskList and an error goes to showError, each after the dialog is
 * hidden. While mView is null, no request is sent and the callbacks do nothing.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SigninTaskListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninTaskListApi;
import com.lenovo.club.general.signin.SigninTaskV2;

public class SigninTaskListImpl extends BasePresenterImpl<SigninTaskListContract.View>
        implements SigninTaskListContract.Presenter,
        ActionCallbackListner<SigninTaskV2> {
    @Override
    public void onSuccess(SigninTaskV2 ret, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showSigninTaskList(ret);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Every failure carries the fixed code 55, whichever request it came from.
            mView.showError(clubError, 55);
        }
    }

    @Override
    public void querySigninTaskList() {
        if (mView == null) return;
        mView.showWaitDailog();
        SigninTaskListApi api = new SigninTaskListApi();
        api.executRequest(this);
    }
}
