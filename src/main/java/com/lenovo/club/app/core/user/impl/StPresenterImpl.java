/*
 * Sends an st value to StApiService and shows the StResult on the view. getSt shows the wait
 * dialog when a view is attached, then starts the request in all cases, with this presenter as the
 * callback. onSuccess and onFailure hide the dialog and forward the result or the error with the
 * inherited tag. A callback that arrives after the view is detached is ignored.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.StContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.StApiService;
import com.lenovo.club.user.StResult;

public class StPresenterImpl extends BasePresenterImpl<StContract.View> implements StContract.Presenter, ActionCallbackListner<StResult> {

    @Override
    public void onSuccess(StResult result, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showResult(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void getSt(String st) {
        // Only the dialog call is guarded; the request below goes out even when no view is
        // attached.
        if (mView != null) {
            mView.showWaitDailog();
        }
        StApiService service = new StApiService();
        // st is passed on without checks, so a null or empty value reaches the service as given.
        service.buildParams(st).executRequest(this);
    }

}
