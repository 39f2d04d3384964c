/*
 * Requests an SMS verification code for the forgot-password flow and shows the reply on the
 * attached view. forgotSmsCode shows the wait dialog, stores the caller's tag and sends account,
 * type and sign through SendForgetSmsCodeApiService, with this presenter as the callback.
 * onSuccess passes the SMSNewResult to showSendVercode, and onFailure passes the error with the
 * stored tag. Both hide the dialog first and do nothing when no view is attached.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.SendForgetSmsCodeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.SendForgetSmsCodeApiService;
import com.lenovo.club.user.SMSNewResult;

/**
 * 忘记密码发送短信验证码
 */
public class SendForgetSmsCodePresenterImpl extends BasePresenterImpl<SendForgetSmsCodeContract.View>
        implements SendForgetSmsCodeContract.Presenter, ActionCallbackListner<SMSNewResult> {
    /**
     * Public tag value for this request; it sits between the image-code tag 10001 and the
     * password-reset tag 10003.
     */
    public static final int REQUEST_TAG = 10002;

    @Override
    public void onSuccess(SMSNewResult result, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showSendVercode(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The tag reported here is the inherited field that forgotSmsCode set, not the
            // requestTag given to onSuccess.
            mView.showError(error, tag);
        }
    }

    @Override
    public void forgotSmsCode(String account, String type, String sign, int requestTag) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // Setting the tag before executRequest means a failure reports this call's tag and not a
        // leftover value from an earlier call.
        setTag(requestTag);
        SendForgetSmsCodeApiService service = new SendForgetSmsCodeApiService();
        service.buildParams(account, type, sign).executRequest(this);
    }
}
