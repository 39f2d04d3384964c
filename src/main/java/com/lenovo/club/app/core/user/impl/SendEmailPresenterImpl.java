/*
 * Asks the server to send an email and reports the Boolean answer to the view. sendEmail opens the
 * wait dialog if a view is attached and sends the request with this presenter as its callback.
 * Both callbacks close the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.SendEmailContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.SendEmailApiService;

public class SendEmailPresenterImpl extends BasePresenterImpl<SendEmailContract.View>
        implements SendEmailContract.Presenter, ActionCallbackListner<Boolean> {

    @Override
    public void onSuccess(Boolean aBoolean, int code) {
        if (mView != null) {
            // Here the dialog closes before the result is shown, the reverse of the order in
            // onSuccess in the other presenters.
            mView.hideWaitDailog();
            mView.showSendEmail(aBoolean);;
        }

    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();;
            mView.showError(error, tag);
        }
    }

    @Override
    public void sendEmail() {
        if (mView != null) {
            mView.showWaitDailog();
        }
        SendEmailApiService service = new SendEmailApiService();
        // The request takes no arguments from the caller and is sent even when no view is
        // attached.
        service.buildSendSmsParams().executRequest(this);
    }
}
