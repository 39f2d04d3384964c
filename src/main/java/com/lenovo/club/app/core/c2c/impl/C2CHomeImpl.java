/*
 * Loads C2C home data for a user id, with a wait dialog shown while the request runs. The
 * presenter passes itself as the callback to C2CHomeApi. Both outcomes hide the dialog before
 * showing the data or the error with the presenter's tag.
 */
package com.lenovo.club.app.core.c2c.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.c2c.C2CHomeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.c2c.C2CHomeApi;
import com.lenovo.club.ctc.C2CHomeBean;

public class C2CHomeImpl extends BasePresenterImpl<C2CHomeContract.View>
        implements C2CHomeContract.Presenter, ActionCallbackListner<C2CHomeBean> {

    @Override
    public void queryHomeData(long uid) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        new C2CHomeApi().buildRequestParams(uid).executRequest(this);
    }

    @Override
    public void onSuccess(C2CHomeBean data, int requestTag) {
        // The view can be gone when the response arrives; the data is then discarded.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showHomeData(data);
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
