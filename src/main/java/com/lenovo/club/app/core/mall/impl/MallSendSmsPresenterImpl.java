/*
 * Sends an SMS to a phone number and reports the StockSubscribeState reply to the view. sendSms
 * builds the request through build(phone), with this presenter as the callback. onSuccess passes
 * the state to showResult and then hides the wait dialog, and onFailure hides the dialog and
 * reports the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSendSmsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSendSmsApiService;
import com.lenovo.club.mall.beans.StockSubscribeState;

public class MallSendSmsPresenterImpl extends BasePresenterImpl<MallSendSmsContract.View> implements MallSendSmsContract.Presenter, ActionCallbackListner<StockSubscribeState> {
    @Override
    public void sendSms(String phone) {
        if (mView != null) {
            MallSendSmsApiService service = new MallSendSmsApiService();
            service.build(phone).executRequest(this);
        }
    }

    @Override
    public void onSuccess(StockSubscribeState subscribeState, int tag) {
        if (mView != null) {
            mView.showResult(subscribeState);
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
}
