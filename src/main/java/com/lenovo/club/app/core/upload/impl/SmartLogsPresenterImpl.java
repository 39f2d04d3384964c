/*
 * Uploads a log from a path and passes the String result or the error to the attached view.
 */
package com.lenovo.club.app.core.upload.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.upload.SmartLogsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.monitor.SmartLogsApiService;

public class SmartLogsPresenterImpl extends BasePresenterImpl<SmartLogsContract.View>
        implements SmartLogsContract.Presenter, ActionCallbackListner<String> {
    @Override
    public void uploadLog(String path) {
        // No request is made without an attached view. No wait dialog is shown here, though both
        // callbacks hide one.
        if (mView != null)
            new SmartLogsApiService().buildParams(path).executRequest(this);
    }

    @Override
    public void onSuccess(String result, int requestTag) {
        if (mView != null) {
            mView.showResult(result);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // tag comes from the base class and is not set in this presenter.
            mView.showError(error, tag);
        }
    }
}
