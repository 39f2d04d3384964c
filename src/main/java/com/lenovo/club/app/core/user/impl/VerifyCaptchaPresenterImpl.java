/*
 * Checks a captcha answer against its image through VerifyCaptchaApiService, shows a wait dialog
 * while the request runs and passes the VerifyResult to the view.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.VerifyCaptchaContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.VerifyCaptchaApiService;
import com.lenovo.club.user.VerifyResult;

public class VerifyCaptchaPresenterImpl extends BasePresenterImpl<VerifyCaptchaContract.View> implements VerifyCaptchaContract.Presenter, ActionCallbackListner<VerifyResult> {
    @Override
    public void verifyCaptcha(String img, String captcha) {
        if(mView!=null) {
            mView.showWaitDailog();
        }
        // The request goes out even with no view attached; the callbacks then do nothing.
        new VerifyCaptchaApiService().buildParams(img, captcha).executRequest(this);
    }

    @Override
    public void onSuccess(VerifyResult verifyResult,int tag) {
        if(mView!=null) {
            // The dialog is hidden before the result is shown.
            mView.hideWaitDailog();
            mView.showResult(verifyResult);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
