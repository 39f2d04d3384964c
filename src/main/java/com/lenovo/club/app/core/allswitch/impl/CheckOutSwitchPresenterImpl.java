/*
 * Fetches the checkout-page switch. checkoutSwitch shows the wait dialog and sends the
 * CheckOutSwitchApiService request with itself as listener, and each callback hides the dialog
 * before passing on the switch or the error.
 */
package com.lenovo.club.app.core.allswitch.impl;

import com.lenovo.club.allswitch.CheckOutSwitch;
import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.allswitch.CheckOutSwitchApiService;

public class CheckOutSwitchPresenterImpl extends BasePresenterImpl<CheckOutSwitchContract.View>
        implements CheckOutSwitchContract.Presenter, ActionCallbackListner<CheckOutSwitch> {

    @Override
    public void checkoutSwitch() {
        // With no view attached, no dialog is shown and no request is sent.
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        new CheckOutSwitchApiService().executRequest(this);
    }

    @Override
    public void onSuccess(CheckOutSwitch cos, int tag) {
        if (mView == null) {
            return;
        }
        mView.hideWaitDailog();
        mView.showSwitch(cos);
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView == null) {
            return;
        }
        mView.hideWaitDailog();
        // Errors always carry the fixed code 10001 rather than the tag field, so setTag has no
        // effect here.
        mView.showError(error, 10001);
    }

}
