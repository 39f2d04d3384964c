/*
 * Presenter that queries sign-in assets for a version number and shows the outcome. The wait
 * dialog opens before the request and closes in whichever callback fires.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SigninAssetsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninAssetsApi;
import com.lenovo.club.general.signin.SigninAssets;

public class SigninAssetsImpl extends BasePresenterImpl<SigninAssetsContract.View> implements SigninAssetsContract.Presenter, ActionCallbackListner<SigninAssets> {
    @Override
    public void onSuccess(SigninAssets signinAssets, int i) {
        if( mView != null) {
            mView.hideWaitDailog();
            mView.showSigninAssets(signinAssets);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if( mView != null) {
            mView.hideWaitDailog();
            // Errors carry the inherited tag to the view.
            mView.showError(clubError,tag);
        }
    }

    @Override
    public void querySigninAssets(int version) {
        if( mView == null ){
            return;
        }
        mView.showWaitDailog();
        // The version is passed straight to the request builder. The view check above keeps
        // showWaitDailog from running on null.
        new SigninAssetsApi().buildRequestParams(version).executRequest(this);
    }
}
