/*
 * Presenter that checks whether a sign-in task is finished. querySigninTaskFinish shows a wait
 * dialog and sends a SigninTaskFinishApi request built from the task id, with this object as the
 * callback. The reply uses the same SigninBrowseTaskStatus type as the browse-task query.
 * onSuccess passes it to showSigninFinishResule, and onFailure reports the error with -1. Each
 * hides the dialog first and acts only while a view is attached.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SigninTaskFinishContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninTaskFinishApi;
import com.lenovo.club.general.signin.SigninBrowseTaskStatus;

/**
 * 签到任务完成检测
 */
public class SigninTaskFinishImpl extends BasePresenterImpl<SigninTaskFinishContract.View>
        implements SigninTaskFinishContract.Presenter,
        ActionCallbackListner<SigninBrowseTaskStatus> {
    @Override
    public void onSuccess(SigninBrowseTaskStatus ret, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Unlike the browse-task presenter, this one does not pass on the result's tag.
            mView.showSigninFinishResule(ret);
        }
    }
    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, -1);
        }
    }
    @Override
    public void querySigninTaskFinish(String taskId) {
        if (mView == null) return;
        mView.showWaitDailog();
        SigninTaskFinishApi api = new SigninTaskFinishApi().buildRequestParams(taskId);
        api.executRequest(this);
    }

}
