/*
 * Requests a ProtocolMapping from WxMiniIdApiService and passes it to the view's showResult. The
 * request starts only when a view is attached, with this presenter as the callback. Both callbacks
 * recheck mView, so a response that arrives with no view attached is dropped.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.WxMiniIdContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.WxMiniIdApiService;
import com.lenovo.club.home.ProtocolMapping;

/**
 * 获取微信生态信息
 */

public class WxMiniIdPresenterImpl extends BasePresenterImpl<WxMiniIdContract.View> implements WxMiniIdContract.Presenter, ActionCallbackListner<ProtocolMapping> {

    @Override
    public void getWxMiniId() {
        if (mView != null) {
            // A new service object is created per call and is not kept in a field.
            WxMiniIdApiService engin = new WxMiniIdApiService();
            engin.executRequest(this);
        }
    }

    @Override
    public void onSuccess(ProtocolMapping data, int tag) {
        if (null != mView) {
            mView.showResult(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (null != mView) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
