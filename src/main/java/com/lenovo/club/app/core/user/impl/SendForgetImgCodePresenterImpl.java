/*
 * Requests an image verification code for the forgot-password flow and passes the outcome to the
 * attached view. forgotImgCode shows the wait dialog, stores the caller's tag and starts
 * SendForgetImgCodeApiService with this presenter as its callback. The service then calls
 * onSuccess or onFailure, and each one hides the dialog before forwarding the result or error.
 * Every view call is skipped when no view is attached.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.SendForgetImgCodeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.SendForgetImgCodeApiService;
import com.lenovo.club.user.ImgCodeResult;

/**
 * 忘记密码发送图形验证码
 */
public class SendForgetImgCodePresenterImpl extends BasePresenterImpl<SendForgetImgCodeContract.View>
        implements SendForgetImgCodeContract.Presenter, ActionCallbackListner<ImgCodeResult> {
    /**
     * Public tag value for this request; the sibling SMS-code and password presenters use 10002
     * and 10003.
     */
    public static final int REQUEST_TAG = 10001;

    @Override
    public void onSuccess(ImgCodeResult result, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showSendVercode(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Passes the inherited tag field, not a tag taken from the error, so the view sees
            // whatever forgotImgCode stored.
            mView.showError(error, tag);
        }
    }

    @Override
    public void forgotImgCode(String account, int requestTag) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // The tag is set before the request starts, so it is already in place if onFailure runs.
        setTag(requestTag);
        SendForgetImgCodeApiService service = new SendForgetImgCodeApiService();
        // The request is sent even when no view is attached; the callbacks then skip all view
        // calls.
        service.buildParams(account).executRequest(this);
    }
}
