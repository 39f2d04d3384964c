/*
 * Presenter that loads the sign-in banner list. querySigninBannerList shows the wait dialog and
 * runs the request, and each callback closes the dialog and passes the banner or the error to the
 * view.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SigninBannerListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninBannerListApi;
import com.lenovo.club.general.signin.SigninBanner;

public class SigninBannerListImpl extends BasePresenterImpl<SigninBannerListContract.View> implements SigninBannerListContract.Presenter, ActionCallbackListner<SigninBanner> {
    @Override
    public void onSuccess(SigninBanner signinBanner, int i) {
        // Callbacks check the view again, so a response that arrives with no view attached is
        // dropped.
        if( mView != null) {
            mView.hideWaitDailog();
            mView.showSigninBannerList(signinBanner);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if( mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError,tag);
        }
    }

    @Override
    public void querySigninBannerList() {
        if( mView == null ){
            return;
        }
        mView.showWaitDailog();
        // No parameters are built before executing; this presenter is the callback.
        new SigninBannerListApi().executRequest(this);
    }
}
