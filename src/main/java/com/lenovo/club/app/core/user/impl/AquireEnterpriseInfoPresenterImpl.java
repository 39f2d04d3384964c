/*
 * Loads enterprise information for the view. getEnterpriseInfo shows the wait dialog and builds
 * the request with buildEnterpriseInfoParams, which takes no arguments. It runs the request with
 * this presenter as the listener. onSuccess passes the EnterpriseInfo to the view and then hides
 * the dialog, and onFailure hides it and shows the error with tag.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.AquireEnterpriseInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.AquireEnterpriseInfoApiService;
import com.lenovo.club.user.EnterpriseInfo;

public class AquireEnterpriseInfoPresenterImpl extends BasePresenterImpl<AquireEnterpriseInfoContract.View> implements AquireEnterpriseInfoContract.Presenter, ActionCallbackListner<EnterpriseInfo> {

    @Override
    public void onSuccess(EnterpriseInfo data, int either) {
        if (mView != null) {
            mView.showEnterpriseInfo(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void getEnterpriseInfo() {
        if (mView != null) mView.showWaitDailog();
        // The request goes out whether or not mView is set; a reply that arrives for a null view
        // is ignored in the callbacks.
        AquireEnterpriseInfoApiService service = new AquireEnterpriseInfoApiService().buildEnterpriseInfoParams();
        service.executRequest(this);
    }
}
