/*
 * Sends an unbind request and passes the server's Boolean result to the view. unBindJiguangID
 * needs a view. It shows the wait dialog and runs a JiguangUnBindApiService that takes no
 * parameters, with this presenter as the listener. The callbacks then show the result or the error
 * and close the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.JiguangUnBindContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.JiguangUnBindApiService;

/**
 * 网络层实现类
 */
public class JiguangUnBindPresenterImpl extends BasePresenterImpl<JiguangUnBindContract.View> implements JiguangUnBindContract.Presenter, ActionCallbackListner<Boolean> {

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
    public void unBindJiguangID() {
        if (mView != null) {
            mView.showWaitDailog();
            // No build step is called; the service is executed just as constructed.
            JiguangUnBindApiService service = new JiguangUnBindApiService();
            service.executRequest(this);
        }
    }
}
