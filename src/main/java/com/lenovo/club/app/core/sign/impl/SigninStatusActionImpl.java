/*
 * Checks the user's sign-in status without a presenter base class. The view is bound once in the
 * constructor. Each checkSigninStatus call builds a new SigninStatusEngin request with a tag, and
 * the outcome is delivered to onRecivedSigninStatus or checkSigninStatusFailed. No wait dialog is
 * shown.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.sign.SigninStatusContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninStatusEngin;
import com.lenovo.club.general.signin.SigninStatus;

/**
 * @description 用于检测签到状态的
 */
public class SigninStatusActionImpl
        implements SigninStatusContract.SigninStatusAction, ActionCallbackListner<SigninStatus> {

    /**
     * Replaced on every check, it holds the engine of the latest request.
     */
    private SigninStatusEngin mApiCore;

    /**
     * Callbacks use this without a null check, so a null view given to the constructor fails on
     * the first result.
     */
    private SigninStatusContract.SigninStatusView mView;

    public SigninStatusActionImpl(SigninStatusContract.SigninStatusView view) {
        mView = view;
    }



    @Override
    public void checkSigninStatus() {
        // The no-argument form uses tag 0.
        checkSigninStatus(0);
    }

    @Override
    public void checkSigninStatus(int tag) {
        mApiCore = new SigninStatusEngin();
        mApiCore.buildRequestParams(tag).executRequest(this);
    }


    @Override
    public void onSuccess(SigninStatus ret, int tag) {
        // The tag is not forwarded, and the view gets only the status.
        mView.onRecivedSigninStatus(ret);
    }

    @Override
    public void onFailure(ClubError clubError) {
        mView.checkSigninStatusFailed(clubError);
    }

}
