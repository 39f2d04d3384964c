/*
 * Presenter that loads the user's common invoices and shows them in its view. getCommInvoiceByUser
 * opens the wait dialog and sends a new MallSettlementInvoiceByUserApiService request that takes
 * no parameters, with itself as callback. onSuccess closes the dialog and shows the result, and
 * onFailure closes it and reports the error.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementInvoiceByUserContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementInvoiceByUserApiService;
import com.lenovo.club.mall.beans.settlement.InvoicesByUserWrapper;

/**
 * 用户拥有的普通发票
 */
public class MallSettlementInvoiceByUserPresenterImpl extends
        BasePresenterImpl<MallSettlementInvoiceByUserContract.View> implements
        MallSettlementInvoiceByUserContract.Presenter, ActionCallbackListner<InvoicesByUserWrapper> {

    /**
     * Replaced on every request; only the latest service object is kept.
     */
    private MallSettlementInvoiceByUserApiService apiService;
    @Override
    public void getCommInvoiceByUser() {
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new MallSettlementInvoiceByUserApiService();
            apiService.executRequest(this);
        }
    }

    @Override
    public void onSuccess(InvoicesByUserWrapper object, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.getCommInvoiceByUserSuc(object);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // No method here sets the tag, so the error carries the value the inherited field
            // already holds.
            mView.showError(error, tag);
        }
    }
}
