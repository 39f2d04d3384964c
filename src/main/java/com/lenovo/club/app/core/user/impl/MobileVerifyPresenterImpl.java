/*
 * Checks the user's mobile status on the server and hands the Boolean answer to the view.
 * checkMobile opens the wait dialog if a view is attached and sends the request with this
 * presenter as its callback. Success shows the answer and failure shows the error; both close the
 * dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.MobileVerifyContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.MobileVerifyApiService;

public class MobileVerifyPresenterImpl extends BasePresenterImpl<MobileVerifyContract.View>
        implements MobileVerifyContract.Presenter, ActionCallbackListner<Boolean> {

    @Override
    public void onSuccess(Boolean aBoolean, int code) {
        if (mView != null) {
            mView.showMobileVercode(aBoolean);
            mView.hideWaitDailog();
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
    public void checkMobile() {
        // The request below runs whether or not a view is attached. Only the dialog depends on it.
        if (mView != null) {
            mView.showWaitDailog();
        }
        MobileVerifyApiService service = new MobileVerifyApiService();
        service.buildCheckMobileParams()
                .executRequest(this);
    }
}
