/*
 * Registers a grant by sending account, phone and token through RegisterGrantService, with this
 * presenter as the callback. The GrantDTO result or the error goes to the attached view, and each
 * callback checks that a view is still attached.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.RegisterGrantContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.RegisterGrantService;
import com.lenovo.club.mall.beans.order.GrantDTO;

public class RegisterGrantPresenterImpl extends BasePresenterImpl<RegisterGrantContract.View>
        implements RegisterGrantContract.Presenter, ActionCallbackListner<GrantDTO> {

    @Override
    public void registerGrant(String account, String phone, String token) {
        // No request is sent unless a view is attached.
        if (mView != null) {
            new RegisterGrantService()
                    .buildDelRequestParams(account, phone, token)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(GrantDTO result, int errorCode) {
        // The result is shown before the wait dialog is hidden; with no view attached, the
        // response is dropped.
        if (mView != null) {
            mView.grantSuccess(result);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            // The error is shown with the inherited tag, which this class never assigns.
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
