/*
 * Fetches associated-phone information. associatePhoneInfo shows the wait dialog and starts an
 * AssociatePhoneInfoApiService request with this object as its callback. The callbacks deliver the
 * PhoneInfo or the error to the view and close the dialog.
 */
package com.lenovo.club.app.core.phone.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.phone.AssociatePhoneInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.phone.AssociatePhoneInfoApiService;
import com.lenovo.club.phone.PhoneInfo;

public class AssociatePhoneInfoPresenterImpl extends BasePresenterImpl<AssociatePhoneInfoContract.View> implements
        AssociatePhoneInfoContract.Presenter, ActionCallbackListner<PhoneInfo> {

    @Override
    public void onSuccess(PhoneInfo phoneInfo, int requestCode) {
        if(mView != null){
            mView.associatePhoneInfo(phoneInfo);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void associatePhoneInfo() {
        if(mView != null){
            mView.showWaitDailog();
        }
        // Unlike the dialog step, the request is sent even when no view is attached, and its
        // result is then dropped by the callbacks.
        AssociatePhoneInfoApiService apiService = new AssociatePhoneInfoApiService();
        apiService.executRequest(this);
    }
}
