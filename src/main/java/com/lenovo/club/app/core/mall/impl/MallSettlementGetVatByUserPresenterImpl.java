/*
 * Presenter that loads the user's VAT invoices and shows them in its view. getVatByUser opens the
 * wait dialog and sends a new MallSettlementGetVatByUserApiService request that takes no
 * parameters, with itself as callback. onSuccess closes the dialog and shows the result, and
 * onFailure closes it and reports the error.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementGetVatByUserContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementGetVatByUserApiService;
import com.lenovo.club.mall.beans.settlement.VatInvoicesByUserWrapper;

/**
 * 用户拥有的增值税发票
 */
public class MallSettlementGetVatByUserPresenterImpl extends
        BasePresenterImpl<MallSettlementGetVatByUserContract.View> implements
        MallSettlementGetVatByUserContract.Presenter, ActionCallbackListner<VatInvoicesByUserWrapper> {
    /**
     * Replaced on every request; only the latest service object is kept.
     */
    private MallSettlementGetVatByUserApiService apiService;
    @Override
    public void getVatByUser() {
        if (mView != null) {
            // Opened before sending, so both callbacks close it before doing anything else.
            mView.showWaitDailog();
            apiService = new MallSettlementGetVatByUserApiService();
            apiService.executRequest(this);
        }
    }

    @Override
    public void onSuccess(VatInvoicesByUserWrapper object, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.getVatByUserSuc(object);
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
