/*
 * Fetches the posting switch through WantToSaySwitchApiService, showing a wait dialog while the
 * request runs and delivering the switch or the error to the attached view.
 */
package com.lenovo.club.app.core.allswitch.impl;

import com.lenovo.club.allswitch.WantToSaySwitch;
import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.allswitch.WantToSaySwitchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.allswitch.WantToSaySwitchApiService;

public class WantToSaySwitchPresenterImpl extends BasePresenterImpl<WantToSaySwitchContract.View> implements
        WantToSaySwitchContract.Presenter,ActionCallbackListner<WantToSaySwitch> {

    /**
     * Fixed code passed to showError on failure so the view can tell this request's errors apart;
     * the tag field is not used.
     */
    public static final int REQUEST_TAG = 110;

    @Override
    public void wantToSaySwitch() {
        if(mView != null){
            mView.showWaitDailog();
        }
        // Sent even with no view attached; the null checks in the callbacks drop the outcome.
        new WantToSaySwitchApiService().executRequest(this);

    }

    @Override
    public void onSuccess(WantToSaySwitch wtss, int tag) {
        if(mView != null){
            mView.showSwitch(wtss);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null){
            mView.hideWaitDailog();
            mView.showError(error, REQUEST_TAG);
        }
    }
}
