/*
 * Sends a safety-check request built from three caller-supplied strings and passes the outcome to
 * the attached view. The presenter is its own service callback. onSuccess and onFailure each hide
 * the wait dialog before handing over the result, or the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.SMSafetyCheckContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.SMSafetyCheckService;
import com.lenovo.club.mall.beans.SMSafetyCheck;

public class SMSafetyCheckPresenterImpl extends BasePresenterImpl<SMSafetyCheckContract.View> implements SMSafetyCheckContract.Presenter, ActionCallbackListner<SMSafetyCheck> {
    @Override
    public void onSuccess(SMSafetyCheck smSafetyCheck, int i) {
        if (mView == null) {
            return;
        }
        mView.hideWaitDailog();
        mView.setSMSafetyCheck(smSafetyCheck);
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView == null) {
            return;
        }
        mView.hideWaitDailog();
        mView.showError(clubError, tag);
    }

    @Override
    public void smSafetyCheck(String context, String sig, String encrypt) {
        // With no view attached, nothing is sent, so no callback can arrive for this call.
        if (mView == null) {
            return;
        }
        new SMSafetyCheckService()
                .buildRequestParams(
                        context,
                        sig,
                        encrypt
                )
                .executRequest(this);
    }
}
