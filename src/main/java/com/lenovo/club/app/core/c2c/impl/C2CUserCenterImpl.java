/*
 * Loads the current user's C2C personal centre data, with a wait dialog shown while the request
 * runs. C2CUserCenterApi builds a request with no parameters and calls back into this presenter.
 * Each outcome hides the dialog before showing the data or the error with the presenter's tag.
 */
package com.lenovo.club.app.core.c2c.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.c2c.C2CUserCenterContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.c2c.C2CUserCenterApi;
import com.lenovo.club.ctc.C2CInfo;

public class C2CUserCenterImpl extends BasePresenterImpl<C2CUserCenterContract.View>
        implements C2CUserCenterContract.Presenter, ActionCallbackListner<C2CInfo> {

    @Override
    public void queryUserData() {
        if (mView != null) {
            mView.showWaitDailog();
        }
        new C2CUserCenterApi().buildRequestParams().executRequest(this);
    }

    @Override
    public void onSuccess(C2CInfo data, int requestTag) {
        // A missing view drops the result.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showUserData(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
