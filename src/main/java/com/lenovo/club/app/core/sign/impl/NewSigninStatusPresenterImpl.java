/*
 * Presenter that fetches the new sign-in status. signinStatus starts the request only while a view
 * is attached, and the callbacks deliver the result or the error before hiding the wait dialog.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.NewSigninStatusContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninStatusApiService;
import com.lenovo.club.general.signin.NewSigninStatus;

public class NewSigninStatusPresenterImpl extends BasePresenterImpl<NewSigninStatusContract.View> implements NewSigninStatusContract.Presenter,ActionCallbackListner<NewSigninStatus> {
    @Override
    public void onSuccess(NewSigninStatus newSigninStatus, int i) {
        if( mView != null) {
            mView.showSigninStatus(newSigninStatus);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if( mView != null){
            mView.showError(clubError,tag);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void signinStatus() {
        if( mView != null) {
            mView.showWaitDailog();
            // No request parameters are built here; the service is executed directly with this
            // presenter as the callback.
            new SigninStatusApiService().executRequest(this);
        }

    }
}
