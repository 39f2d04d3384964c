/*
 * Sends an SMS verification code to a phone number and reports the Boolean reply to the view.
 * sendSms shows the wait dialog and calls SendSmsApiService with the phone, an smsType byte and
 * the image code. The service calls back onSuccess or onFailure on this presenter, and both hide
 * the dialog first. No tag is set here, so errors carry the inherited tag as it stands.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.SendSmsApiService;

public class SendSmsPresenterImpl extends BasePresenterImpl<SendSmsContract.View>
        implements SendSmsContract.Presenter, ActionCallbackListner<Boolean> {

    /**
     * Byte values for the smsType argument of sendSms, which passes them on unchanged to
     * buildSendSmsParams.
     */
    public static final byte SMS_TYPE_NO_REGISTER = 0;
    public static final byte SMS_TYPE_REGISTER = 1;

    @Override
    public void onSuccess(Boolean result, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The view receives the raw Boolean from the service; this presenter does not read its
            // value.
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

    @Override
    public void sendSms(String phone, byte smsType, String imgCode) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // The request starts even with no view attached; only the dialog call is guarded.
        SendSmsApiService sendSmsService = new SendSmsApiService();
        sendSmsService.buildSendSmsParams(phone, smsType, imgCode).executRequest(this);
    }
}
