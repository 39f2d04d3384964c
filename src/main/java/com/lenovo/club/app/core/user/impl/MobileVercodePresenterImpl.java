/*
 * Sends a verification code to a mobile number and reports the Boolean result to the view.
 * sendMobileVercode fires the request with this presenter as its callback. Both callbacks close
 * the wait dialog, and failures are shown as errors.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.MobileVercodeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.MobileVercodeApiService;

public class MobileVercodePresenterImpl extends BasePresenterImpl<MobileVercodeContract.View>
        implements MobileVercodeContract.Presenter, ActionCallbackListner<Boolean> {

    @Override
    public void onSuccess(Boolean aBoolean, int code) {
        if (mView != null) {
            // Only result code 0 reaches the view. Any other code, for example 1, still closes the
            // dialog but shows nothing.
            if (code == 0) {
                mView.showSendMobileVercode(aBoolean);
            }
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
    public void sendMobileVercode(String mobile) {
        // No wait dialog is opened here and mView is not checked, so the request goes out even
        // with no view attached.
        MobileVercodeApiService service = new MobileVercodeApiService();
        service.buildSendMobileVercodeParams(mobile)
               .executRequest(this);
    }
}
