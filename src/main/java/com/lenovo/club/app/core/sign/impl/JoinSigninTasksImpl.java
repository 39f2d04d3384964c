/*
 * Presenter that joins a sign-in task. joinSigninTask shows the wait dialog, records the point and
 * sends the request. The callbacks hide the dialog and report the result or the error to the
 * attached view, if there is one.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.JoinSigninTasksContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.JoinSigninTaskApi;
import com.lenovo.club.general.signin.JoinSigninTask;

public class JoinSigninTasksImpl extends BasePresenterImpl<JoinSigninTasksContract.View> implements JoinSigninTasksContract.Presenter, ActionCallbackListner<JoinSigninTask> {
    /**
     * Point from the latest joinSigninTask call, which is echoed to the view on success. Each call
     * overwrites it, so only one value is held at a time.
     */
    private int point;
    @Override
    public void onSuccess(JoinSigninTask joinSigninTask, int i) {
        if( mView != null) {
            mView.hideWaitDailog();
            mView.showJoinSignTaskStatus(joinSigninTask,point);
        }
    }

    @Override
    public void onFailure(ClubError e) {
        if( mView != null) {
            mView.hideWaitDailog();
            mView.showError(e, tag);
        }
    }

    @Override
    public void joinSigninTask(long taskId, int point) {
        if(mView == null) {
            return;
        }
        mView.showWaitDailog();
        this.point = point;
        new JoinSigninTaskApi().buildRequestParams(taskId).executRequest(this);
    }
}
