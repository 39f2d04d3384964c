/*
 * Fetches the native-order switch through OrderNativeSwitchApiService with itself as listener,
 * showing the wait dialog while the request runs and hiding it on either outcome.
 */
package com.lenovo.club.app.core.allswitch.impl;

import com.lenovo.club.allswitch.OrderNativeSwitch;
import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.allswitch.OrderNativeSwitchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.allswitch.OrderNativeSwitchApiService;

public class OrderNativeSwitchPresenterImpl extends BasePresenterImpl<OrderNativeSwitchContract.View>
        implements OrderNativeSwitchContract.Presenter, ActionCallbackListner<OrderNativeSwitch> {

    @Override
    public void orderNativeSwitch() {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // The request is sent even when no view is attached; the callbacks then drop the result.
        new OrderNativeSwitchApiService().executRequest(this);
    }

    @Override
    public void onSuccess(OrderNativeSwitch ons, int tag) {
        if (mView != null) {
            mView.showSwitch(ons);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Errors report the tag field, which is -1 unless setTag was called.
            mView.showError(error, tag);
        }
    }


}
