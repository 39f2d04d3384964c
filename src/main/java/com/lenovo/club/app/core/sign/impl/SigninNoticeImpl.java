/*
 * Presenter for the sign-in notice. querySigninNotice shows a wait dialog and sends a
 * SigninNoticeApi request built from the given tag, with this object as the callback. The result
 * goes to showSigninNotice and an error goes to showError, each after the dialog is hidden and
 * only while a view is attached.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SigninNoticeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninNoticeApi;
import com.lenovo.club.general.signin.SigninNoticeStatus;

public class SigninNoticeImpl extends BasePresenterImpl<SigninNoticeContract.View>
        implements SigninNoticeContract.Presenter, ActionCallbackListner<SigninNoticeStatus> {
    @Override
    public void onSuccess(SigninNoticeStatus ret, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The result's tag is dropped here, and the view receives only the notice status.
            mView.showSigninNotice(ret);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            // This tag is the class-level one in scope, not the argument given to
            // querySigninNotice.
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void querySigninNotice(int tag) {
        if (mView == null) return;
        mView.showWaitDailog();
        SigninNoticeApi api = new SigninNoticeApi().buildRequestParams(tag);
        api.executRequest(this);
    }
}
