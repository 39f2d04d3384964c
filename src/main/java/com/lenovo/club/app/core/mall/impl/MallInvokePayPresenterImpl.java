/*
 * Requests payment for an order and routes the reply to the view. invokePay shows the loading bar
 * and passes all eight arguments unchecked to MallInvokePayApiService, with this presenter as the
 * callback. A reply marked successful goes to the view for local payment, one not marked
 * successful is reported as a pay failure, and a transport error is shown under ERROR_FLAG; each
 * of these paths hides the loading bar afterwards.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallInvokePayContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallInvokePayApiService;
import com.lenovo.club.mall.beans.cashier.PayMessage;

/**
 * Desc: 调起支付数据处理类
 */
public class MallInvokePayPresenterImpl extends BasePresenterImpl<MallInvokePayContract.View> implements MallInvokePayContract.Presenter, ActionCallbackListner<PayMessage> {

    /**
     * Fixed tag passed with every ClubError shown by onFailure, so the view can tell these errors
     * apart from others.
     */
    public static final int ERROR_FLAG = 0x1BC; //ERROR

    @Override
    public void invokePay(String payment, String bankCode, String orderId, String key, String token, String units,
                          String moneyUnit, String payPassword) {
        // With no view attached, no request is sent and no loading bar is shown.
        if (mView != null) {
            mView.showLoadingBar(true, 0);
            MallInvokePayApiService apiService = new MallInvokePayApiService();
            apiService.buildRequestParams(payment, bankCode, orderId, key, token, units, moneyUnit, payPassword).executRequest(this);
        }
    }

    @Override
    public void onSuccess(PayMessage payMessage, int obj) {
        if (mView != null) {
            // A reply that arrives but is not marked successful goes to invokePayFailure, not
            // onFailure, so it is never shown as a ClubError.
            if (payMessage.isSuccess()) {
                mView.invokeLocalPay(payMessage);
                // Success hides the bar with 1000 as the second argument, whereas both failure
                // paths pass 0.
                mView.showLoadingBar(false, 1000);
            } else {
                mView.invokePayFailure(payMessage);
                mView.showLoadingBar(false, 0);
            }
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.showError(clubError, ERROR_FLAG);
            mView.showLoadingBar(false, 0);
        }
    }
}
