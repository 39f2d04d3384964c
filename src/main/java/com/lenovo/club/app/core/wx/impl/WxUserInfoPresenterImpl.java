/*
 * Requests user info for an access token through WxUserInfoApiService, with itself as the
 * callback, and forwards the result or error to the attached view after hiding its wait dialog.
 * Nothing is sent when no view is attached. A failure passes the inherited tag, which this class
 * never assigns.
 */
package com.lenovo.club.app.core.wx.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.wx.WxUserInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.wx.WxUserInfoApiService;
import com.lenovo.club.wx.bean.WxUserInfoResult;

public class WxUserInfoPresenterImpl extends BasePresenterImpl<WxUserInfoContract.View> implements  WxUserInfoContract.Presenter , ActionCallbackListner<WxUserInfoResult> {
    @Override
    public void tokenUserInfo(String accessToken) {

        if (mView != null) {
            new WxUserInfoApiService().buildParams(accessToken).executRequest(this);
        }

    }

    @Override
    public void onSuccess(WxUserInfoResult wxUserInfoResult, int nextTag) {
        // This check is repeated because the reply arrives later, when the view may have been
        // detached.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showResult(wxUserInfoResult);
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
