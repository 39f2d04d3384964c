/*
 * Sends an SMS code through SendSMSService, with the account, image code, account type, validate
 * and reference values, and shows the SMSResult on the view. sendSms shows the wait dialog and
 * starts the request with this presenter as the callback. onSuccess and onFailure hide the dialog,
 * then forward the result or the error. View calls are skipped while no view is attached.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.SendSmsForgetContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.SendSMSService;
import com.lenovo.club.user.SMSResult;

/**
 * 该类已废弃
 */
@Deprecated
public class SendSmsForgetPresenterImpl extends BasePresenterImpl<SendSmsForgetContract.View>
        implements SendSmsForgetContract.Presenter, ActionCallbackListner<SMSResult> {
    @Override
    public void onSuccess(SMSResult result, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showSendVercode(result);
        }

    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }

    }

    /**
     * Unlike the forgot-code presenters, this method never sets a tag. onFailure therefore reports
     * whatever value the inherited tag field already holds.
     */
    @Override
    public void sendSms(String account, String imgCode,
                        String accountType, String validate, String reference) {

        if (mView != null) {
            mView.showWaitDailog();
        }
        SendSMSService sendSMSService = new SendSMSService();
        // All five arguments are passed in order, as given, with no checks for null or empty
        // values.
        sendSMSService.buildParams(account, imgCode, accountType, validate, reference).executRequest(this);
    }

}
