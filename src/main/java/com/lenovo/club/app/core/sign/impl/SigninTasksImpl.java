/*
 * Presenter for the tasks of one sign-in entry. querySigninTask shows a wait dialog and sends a
 * SigninTaskApi request built from a numeric id, with this object as the callback. onSuccess
 * passes the SigninTasks result to the view and onFailure reports the error, each after the wait
 * dialog is hidden. The request and the callbacks are all skipped while no view is attached.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SigninTasksContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninTaskApi;
import com.lenovo.club.general.signin.SigninTasks;

/**
 * @description 签到任务列表
 */
public class SigninTasksImpl extends BasePresenterImpl<SigninTasksContract.View>
        implements SigninTasksContract.Presenter, ActionCallbackListner<SigninTasks> {
    @Override
    public void onSuccess(SigninTasks ret, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showSigninTasks(ret);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The reported tag is the class-level one in scope, because the query itself takes no
            // tag.
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void querySigninTask(long id) {
        if (mView == null) return;
        mView.showWaitDailog();
        SigninTaskApi api = new SigninTaskApi().buildRequestParams(id);
        api.executRequest(this);
    }
}
