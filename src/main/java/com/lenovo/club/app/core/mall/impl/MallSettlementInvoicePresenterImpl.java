/*
 * Fetches the settlement invoice for the checkout screen: getSettlementInvoice starts a request on
 * a fresh service object with this presenter as its callback, and the two callbacks hide the wait
 * dialog and pass either the invoice or the error to the view.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementInvoiceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementInvoiceService;
import com.lenovo.club.mall.beans.SettlementInvoice;

public class MallSettlementInvoicePresenterImpl extends BasePresenterImpl<MallSettlementInvoiceContract.View> implements MallSettlementInvoiceContract.Presenter,
        ActionCallbackListner<SettlementInvoice> {


    @Override
    public void getSettlementInvoice() {
        // With no view attached nothing is requested, so this call produces no callback for a
        // detached screen.
        if(mView!= null){
            MallSettlementInvoiceService mallSettlementInvoiceService = new MallSettlementInvoiceService();
            mallSettlementInvoiceService.executRequest(this);

        }
    }

    @Override
    public void onSuccess(SettlementInvoice settlementInvoice, int tag) {

        if(mView != null){
            mView.hideWaitDailog();
            mView.showSettlementInvoice(settlementInvoice);
        }
    }

    @Override
    public void onFailure(ClubError error) {

        if(mView != null){
            mView.hideWaitDailog();
            // tag is the inherited field, since onFailure receives no tag argument of its own.
            mView.showError(error,tag);
        }
    }
}
