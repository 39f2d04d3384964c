/*
 * Presenter that fetches sign tips. signTips sends a request only while a view is attached, and
 * the callbacks hand the SignTips or the error to that view, hiding the wait dialog afterwards.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SignTipsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SignTipsApiService;
import com.lenovo.club.general.signin.SignTips;

public class SignTipsPresenterImpl extends BasePresenterImpl<SignTipsContract.View> implements SignTipsContract.Presenter,ActionCallbackListner<SignTips> {

    @Override
    public void onSuccess(SignTips signTips, int i) {
        if( mView != null) {
            mView.showSignTips(signTips);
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
    /**
     * Without a view nothing happens, so no dialog is shown and no callback follows.
     */
    @Override
    public void signTips() {
        if( mView != null) {
            mView.showWaitDailog();
            new SignTipsApiService().buildRequestParams().executRequest(this);
        }

    }
}
