/*
 * Uploads log text and reports the outcome to a MonitorLogUpView. A non-empty log starts a
 * MonitorMsgUpEngin request with this object as the callback.
 */
package com.lenovo.club.app.core.upload.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.upload.MonitorUpAction;
import com.lenovo.club.app.core.upload.view.MonitorLogUpView;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.monitor.MonitorMsgUpEngin;

public class MonitorUpActionImpl implements  MonitorUpAction ,ActionCallbackListner<String> {

    private MonitorLogUpView mLogUpView;

    private MonitorMsgUpEngin mApiCore;

    public MonitorUpActionImpl(MonitorLogUpView view) {
        this.mLogUpView = view;
    }

    @Override
    public void logsAdd(String logs) {
        // Null or empty logs are dropped silently, and the view hears nothing.
        if(TextUtils.isEmpty(logs)){
            return;
        }
        mApiCore = new MonitorMsgUpEngin();
        mApiCore.buildRequestparams(logs,1).executRequest(this);
    }

    @Override
    public void onSuccess(String data, int requestTag) {

        // A null or empty response counts as neither success nor failure, so the view is not
        // notified at all.
        if(!TextUtils.isEmpty(data)){
            mLogUpView.showUpLoadLogsStatus(true);
        }

    }

    @Override
    public void onFailure(ClubError error) {
        mLogUpView.showUpLogsError(error.getErrorMessage());
    }
}
