/*
 * Loads the C2C share activity list for a platform and page size, with a wait dialog shown while
 * the request runs. The presenter passes itself as the callback to C2CAcitivityApi. Each outcome
 * hides the dialog first, then delivers either the data or the error with the presenter's tag.
 */
package com.lenovo.club.app.core.c2c.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.c2c.C2CActivitiesContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.c2c.C2CAcitivityApi;
import com.lenovo.club.ctc.ShareActivities;

public class C2CActivitiesImpl extends BasePresenterImpl<C2CActivitiesContract.View>
        implements C2CActivitiesContract.Presenter, ActionCallbackListner<ShareActivities> {

    @Override
    public void queryActivitiesData(String plat, int pageSize) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        new C2CAcitivityApi().buildRequestParams(plat, pageSize).executRequest(this);
    }

    @Override
    public void onSuccess(ShareActivities data, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showActivitiesData(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // With no attached view the failure is dropped, and there is no dialog to hide.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
