/*
 * Submits a change to a personal customization, built from the context, sig, encrypt and
 * customData strings, and passes the service's response to the attached view. The presenter is the
 * callback itself. Both callbacks hide the wait dialog before reporting, so the dialog is
 * dismissed whether the change succeeds or fails.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.UpdatePersonalCustomContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.UpdatePersonalCustomService;
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse;

public class UpdatePersonalCustomImpl extends BasePresenterImpl<UpdatePersonalCustomContract.View> implements UpdatePersonalCustomContract.Presenter,
        ActionCallbackListner<CustomizeChangeResponse> {

    @Override
    public void onSuccess(CustomizeChangeResponse myPersonalCustom, int i) {
        if (mView == null) {
            return;
        }
        mView.hideWaitDailog();
        mView.updatePersonCustomData(myPersonalCustom);
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView == null) {
            return;
        }
        mView.hideWaitDailog();
        mView.showError(clubError, tag);
    }

    @Override
    public void updatePersonCustom(String context, String sig, String encrypt, String customData) {
        // Without an attached view, the method returns before building the request, so nothing is
        // sent.
        if (mView == null) {
            return;
        }
        new UpdatePersonalCustomService()
                .buildRequestParams(
                        context,
                        sig,
                        encrypt,
                        customData
                )
                .executRequest(this);
    }
}
