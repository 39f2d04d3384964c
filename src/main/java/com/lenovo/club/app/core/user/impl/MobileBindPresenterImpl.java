/*
 * Asks the server to check the user's bound mobile number and passes the returned Verify to the
 * view. checkMobile opens the wait dialog and sends the request with this presenter as its
 * callback. onSuccess or onFailure then closes the dialog, and each does nothing if the view has
 * detached.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.MobileBindContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.MobileBindApiService;
import com.lenovo.club.user.Verify;

public class MobileBindPresenterImpl extends BasePresenterImpl<MobileBindContract.View>
        implements MobileBindContract.Presenter, ActionCallbackListner<Verify> {

    @Override
    public void onSuccess(Verify verify, int code) {
        if (mView != null) {
            mView.showMobileVercode(verify);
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

    /**
     * The request is sent even when no view is attached; the callbacks then skip the view.
     */
    @Override
    public void checkMobile() {
        if (mView != null) {
            mView.showWaitDailog();
        }
        MobileBindApiService service = new MobileBindApiService();
        service.buildCheckMobileParams()
               .executRequest(this);
    }
}
