/*
 * Fetches third-party account information for a token and shows it on the view. bindInfo shows the
 * wait dialog when a view is attached, then always builds the request from the token alone and
 * runs it with this presenter as the callback. Both callbacks hide the dialog before forwarding a
 * ThirdAccountInfo or an error. They skip all view calls once the view is detached.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.ThirdAccountInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.ThirdAccountInfoService;
import com.lenovo.club.user.ThirdAccountInfo;

/**
 * 第三方登入Presenter
 */

public class ThirdAccountInfoPresenterImpl extends BasePresenterImpl<ThirdAccountInfoContract.View>
        implements ThirdAccountInfoContract.Presenter, ActionCallbackListner<ThirdAccountInfo> {

    @Override
    public void onSuccess(ThirdAccountInfo result, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showThirdAccountInfo(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // No tag is set anywhere in this presenter, so the error carries the inherited tag
            // field unchanged.
            mView.showError(error, tag);
        }
    }

    @Override
    public void bindInfo(String token) {
        if (mView != null) {
            mView.showWaitDailog();
        }

        ThirdAccountInfoService service = new ThirdAccountInfoService();
        // Only the token is sent; no check guards against null or an empty value.
        service.buildSendSmsParams(token).executRequest(this);
    }
}
