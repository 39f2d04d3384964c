/*
 * Exchanges an SSO token for an SsoCookie and hands it to the view. getSsoCookieBySt rejects a
 * null or empty token right away by building a "400" ClubError and routing it through onFailure.
 * Otherwise it starts SsoCookieApiService, but only while a view is attached. The callbacks hide
 * the wait dialog and forward the cookie or the error. They do nothing when the view is gone.
 */
package com.lenovo.club.app.core.user.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.SsoCookieContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.SsoCookieApiService;
import com.lenovo.club.common.SsoCookie;

public class SsoCookiePresenterImpl extends BasePresenterImpl<SsoCookieContract.View> implements SsoCookieContract.Presenter, ActionCallbackListner<SsoCookie> {

    @Override
    public void getSsoCookieBySt(String ssoToken) {
        // TextUtils.isEmpty treats both null and "" as invalid, so neither one reaches the
        // service.
        if (TextUtils.isEmpty(ssoToken)) {
            // The error goes through onFailure, so it reaches the view in the same way as a server
            // error, and it is dropped when no view is attached.
            onFailure(ClubError.buildClubError("400", "ssoToken 参数非法...ssoToken= null"));
            return;
        }
        if (mView != null) {
            SsoCookieApiService service = new SsoCookieApiService();
            service.buildRequestParams(ssoToken).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SsoCookie ssoCookie, int requestTag) {
        if (mView != null) {
            // The cookie is shown before the dialog is hidden.
            mView.showCookie(ssoCookie);
            mView.hideWaitDailog();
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
