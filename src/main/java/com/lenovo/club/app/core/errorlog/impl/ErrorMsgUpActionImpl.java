/*
 * Sends an error message to the server and reports the outcome to a MonitorLogUpView, acting as
 * its own request callback.
 */
package com.lenovo.club.app.core.errorlog.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.errorlog.ErrorMsgUpAction;
import com.lenovo.club.app.core.upload.view.MonitorLogUpView;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.errorlog.ErrorMsgUp;

public class ErrorMsgUpActionImpl implements ErrorMsgUpAction,
        ActionCallbackListner<String> {
    private ErrorMsgUp mApiCore;
    private MonitorLogUpView mLogUpView;

    public ErrorMsgUpActionImpl(MonitorLogUpView logUpView) {
        this.mLogUpView = logUpView;
    }

    @Override
    public void errorMsgAdd(String msg) {
        // Empty or null messages are dropped without a request.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Each call builds a fresh request object, and the field keeps only the latest one.
        mApiCore = new ErrorMsgUp();
        mApiCore.buildRequestparams(msg,1).executRequest(this);
    }

    /**
     * 成功返回
     *
     * @param t
     */
    @Override
    public void onSuccess(String t,int requestid) {
        // Success is shown only when the response text is non-empty; an empty reply shows nothing.
        if (!TextUtils.isEmpty(t)) {
            mLogUpView.showUpLoadLogsStatus(true);
        }

    }

    /**
     * 失败返回
     *
     * @param error
     */
    @Override
    public void onFailure(ClubError error) {
        mLogUpView.showUpLogsError(error.getErrorMessage());

    }

}
