/*
 * Binds a grant by sending id, authorization code, token and source through BindGrantService, with
 * the presenter itself as callback. The result goes to the attached view, and each callback checks
 * that a view is still attached before using it.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.BindGrantContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.BindGrantService;
import com.lenovo.club.mall.beans.order.GrantDTO;

public class BindGrantPresenterImpl extends BasePresenterImpl<BindGrantContract.View>
        implements BindGrantContract.Presenter, ActionCallbackListner<GrantDTO> {
    @Override
    public void bindGrant(String id, String authorizationCode, String token,String from) {
        // With no view attached, no request is sent.
        if (mView != null) {
            new BindGrantService()
                    .buildParams(id, authorizationCode, token,from)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(GrantDTO result, int errorCode) {
        // A view detached before the response arrives gets nothing. Here the result is shown
        // first, then the wait dialog is hidden.
        if (mView != null) {
            mView.bindSuccess(result);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // Errors carry the inherited tag, which this class never sets.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
