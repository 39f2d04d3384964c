/*
 * Sends an id-binding request built from param and passes the server's Boolean result to the view.
 * bindJiguangID does nothing when mView is null. Otherwise it shows the wait dialog and runs a
 * JiguangBindApiService with this presenter as the listener. Its onSuccess and onFailure update
 * the view and close the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.JiguangBindContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.JiguangBindApiService;

/**
 * 网络层实现类
 */
public class JiguangBindPresenterImpl extends BasePresenterImpl<JiguangBindContract.View> implements JiguangBindContract.Presenter, ActionCallbackListner<Boolean> {

    @Override
    public void onSuccess(Boolean data, int either) {
        if (mView != null) {
            mView.showResult(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void bindJiguangID(String param) {
        // With no view, neither the dialog nor the request happens.
        if (mView != null) {
            mView.showWaitDailog();
            JiguangBindApiService service = new JiguangBindApiService().buildParams(param);
            service.executRequest(this);
        }
    }
}
