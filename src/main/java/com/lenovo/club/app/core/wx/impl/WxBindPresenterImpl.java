/*
 * Sends either a bind-state query or a bind request through WxBindAccountApiService, with itself
 * as the callback, and routes the reply to the attached view. Calls do nothing when no view is
 * attached. Both outcomes hide the wait dialog first. Only a failure reports the request kind,
 * which is kept in the inherited tag field.
 */
package com.lenovo.club.app.core.wx.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.wx.WxBindContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.wx.WxBindAccountApiService;
import com.lenovo.club.wx.bean.BindWxResult;

public class WxBindPresenterImpl extends BasePresenterImpl<WxBindContract.View> implements  WxBindContract.Presenter, ActionCallbackListner<BindWxResult> {

    @Override
    public void isBindAccount(String userid, String appName) {
        if (mView != null) {
            tag = TYPE_IS_BIND;
            new WxBindAccountApiService().buildIsBindParams(userid, appName).executRequest(this);
        }
    }

    @Override
    public void bindAccount(String userid, String openId, String accessToken, String appName) {
        if (mView != null) {

            tag = TYPE_TO_BIND;
            new WxBindAccountApiService().buildBindAccountParams(userid, openId, accessToken, appName).executRequest(this);
        }
    }

    @Override
    public void onSuccess(BindWxResult bindWxResult, int nextTag) {
        if (mView != null) {
            mView.hideWaitDailog();
             mView.showResult(bindWxResult);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }


    /**
     * These are the request kinds stored in tag and passed to showError. The single field is
     * overwritten by each call, so if two requests are in flight, a failure reports the later
     * kind.
     */
    public final static int TYPE_IS_BIND = 1;
    public final static int TYPE_TO_BIND = 2;
}
