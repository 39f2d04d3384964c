/*
 * Presenter that adds a company invoice or looks one up by name and shows the CommonInvoiceWrapper
 * result. Each action shows the wait dialog, builds a new MallSettlementComInvoiceApi with the
 * matching parameters, sends it with itself as callback and copies the api's request tag into the
 * inherited tag field. onSuccess routes by the callback's tag, and onFailure reports the stored
 * one.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementComInvoiceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementComInvoiceApi;
import com.lenovo.club.mall.beans.settlement.CommonInvoiceWrapper;

public class MallSettlementComInvoicePresentImpl extends BasePresenterImpl<MallSettlementComInvoiceContract.View>
        implements MallSettlementComInvoiceContract.Presenter, ActionCallbackListner<CommonInvoiceWrapper> {
    /**
     * Holds the api object of the most recent request and is replaced on every call.
     */
    private MallSettlementComInvoiceApi invoiceApi;

    @Override
    public void addComInvoice(String userId, String invoiceTitle, String taxCode, String openingBank, String accountNo, int invoiceType, int contentType) {
        if (mView != null) {
            mView.showWaitDailog();
            invoiceApi = new MallSettlementComInvoiceApi();
            invoiceApi.buildAddParams(userId, invoiceTitle, taxCode, openingBank, accountNo, invoiceType, contentType).executRequest(this);
            tag = invoiceApi.getRequestTag();
        }
    }


    @Override
    public void getComInvoiceByName(String userId, String name) {
        if (mView != null) {
            mView.showWaitDailog();
            invoiceApi = new MallSettlementComInvoiceApi();
            invoiceApi.buildGetByNameParams(userId, name).executRequest(this);
            tag = invoiceApi.getRequestTag();
        }
    }

    @Override
    public void onSuccess(CommonInvoiceWrapper object, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Tag 1 goes to the add result and 2 to the lookup result; any other tag only closes
            // the wait dialog.
            switch (tag) {
                case 1:
                    mView.addComInvoiceSuc(object);
                    break;
                case 2:
                    mView.getComInvoiceSuc(object);
                    break;
            }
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
