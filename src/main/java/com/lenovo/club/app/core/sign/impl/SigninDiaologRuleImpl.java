/*
 * Presenter that fetches the sign-in dialog rule. querySigninRule shows a wait dialog and sends a
 * SigninDialogRuleApi request that has no parameters, with this object as the callback. onSuccess
 * hides the dialog and hands the SigninRule to the view, and onFailure hides it and reports the
 * error. While mView is null, neither the request nor the callbacks do anything.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SigninDialogRuleContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninDialogRuleApi;
import com.lenovo.club.general.signin.SigninRule;

/**
 * @description 签到弹框规则
 */
public class SigninDiaologRuleImpl extends BasePresenterImpl<SigninDialogRuleContract.View>
        implements SigninDialogRuleContract.Presenter, ActionCallbackListner<SigninRule> {
    @Override
    public void onSuccess(SigninRule ret, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showSigninRule(ret);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            // tag is not a parameter of this method, so the failure carries the class-level tag in
            // scope.
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void querySigninRule() {
        if (mView == null) return;
        mView.showWaitDailog();
        SigninDialogRuleApi api = new SigninDialogRuleApi();
        api.executRequest(this);
    }
}
