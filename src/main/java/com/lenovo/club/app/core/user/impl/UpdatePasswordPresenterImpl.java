/*
 * Resets a password in the forgot-password flow and shows the SMSResult reply. updatePassword runs
 * only while a view is attached. It then shows the wait dialog, stores the caller's tag, creates a
 * fresh UpdatePasswordService and sends all ten form values with this presenter as the callback.
 * onSuccess shows the result and then hides the dialog. onFailure hides it and then reports the
 * error with the stored tag.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UpdatePasswordContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UpdatePasswordService;
import com.lenovo.club.user.SMSResult;

/**
 * 忘记密码修改密码
 */
public class UpdatePasswordPresenterImpl extends BasePresenterImpl<UpdatePasswordContract.View> implements UpdatePasswordContract.Presenter, ActionCallbackListner<SMSResult> {
    /**
     * Public tag value for this request; the image-code and SMS-code presenters use 10001 and
     * 10002.
     */
    public static final int REQUEST_TAG = 10003;
    /**
     * Holds the service for the most recent call; each call replaces it with a new instance.
     */
    private UpdatePasswordService service;

    @Override
    public void onSuccess(SMSResult result, int requestTag) {
        if (mView != null) {
            mView.showResult(result);
            mView.hideWaitDailog();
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
    public void updatePassword(String userName, String newPwd, String confirmPwd, String mobile, String valicode, String imgCode, String ticket, String valiInfo, String resetInfo, String safecode, int requestTag) {
        // The whole request is inside this check, so with no view attached nothing is sent and the
        // tag is left unchanged.
        if (mView != null) {
            mView.showWaitDailog();
            setTag(requestTag);
            service = new UpdatePasswordService();
            // Arguments are passed in the same order as the parameters; swapping any two would
            // send values under the wrong fields.
            service.buildParams(userName,newPwd,confirmPwd,mobile,valicode,imgCode,ticket, valiInfo, resetInfo ,safecode).executRequest(this);
        }
    }

}
