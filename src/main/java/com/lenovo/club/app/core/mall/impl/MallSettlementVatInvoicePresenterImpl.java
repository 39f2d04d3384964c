/*
 * Saves VAT invoice details and looks them up by company name: both request methods show the wait
 * dialog, put a fresh api object into a shared field, build their own parameter set and send it
 * with this presenter as listener. One onSuccess serves both requests and dispatches on the
 * callback's tag argument to the matching view method, while onFailure hides the dialog and shows
 * the error.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlemenVatInvoiceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementVatInoviceApiService;
import com.lenovo.club.mall.beans.settlement.VatInvoiceWrapper;

public class MallSettlementVatInvoicePresenterImpl extends BasePresenterImpl<MallSettlemenVatInvoiceContract.View> implements MallSettlemenVatInvoiceContract.Presenter,
        ActionCallbackListner<VatInvoiceWrapper> {

    /**
     * Shared by both request kinds and replaced on each call, so it refers only to the latest
     * request.
     */
    private MallSettlementVatInoviceApiService apiService;

    @Override
    public void toSaveVatInvoice(String userName, String registerAddress, String bankNumber, String openBank, String regTel, String regNumber, String vatId, int ensureNum, int invoiceType, String invoiceProvinceName, String invoiceCityName) {
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new MallSettlementVatInoviceApiService();
            apiService.buildAddVatParams(userName, registerAddress, bankNumber, openBank, regTel, regNumber, vatId, ensureNum, invoiceType, invoiceProvinceName, invoiceCityName).executRequest(this);
        }
    }

    @Override
    public void getVatByName(String name, String provinceId, String cityId) {
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new MallSettlementVatInoviceApiService();
            apiService.buildGetVatParams(name, provinceId, cityId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(VatInvoiceWrapper wrapper, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            // 1: invoice saved, 2: invoice looked up by name
            switch (tag) {
                // A tag other than 1 or 2 matches neither case, so the wait dialog is hidden and
                // the view receives no data.
                case 1:
                    mView.saveVatInvoiceSuc(wrapper);
                    break;
                case 2:
                    mView.getVatByNameSuc(wrapper);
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
