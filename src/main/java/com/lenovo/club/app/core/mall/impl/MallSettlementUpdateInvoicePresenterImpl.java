/*
 * Updates an existing settlement invoice: updateSettlementInvoice sends the invoice id with the
 * new type, title, tax number and content through a fresh service, and onSuccess forwards the
 * result to the view only when it is non-null and reports success; every other result is turned
 * into an error and sent through onFailure, the same path as a transport failure.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementUpdateInvoiceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementUpdateInvoiceService;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;

public class MallSettlementUpdateInvoicePresenterImpl extends
        BasePresenterImpl<MallSettlementUpdateInvoiceContract.View> implements
        MallSettlementUpdateInvoiceContract.Presenter, ActionCallbackListner<SaveSettlementInvoiceResult> {



    @Override
    public void updateSettlementInvoice(String invoiceId, String invoiceType, String titleName, String taxNumber, String content) {
        if (mView != null) {
            MallSettlementUpdateInvoiceService mallSettlementUpdateInvoiceService = new MallSettlementUpdateInvoiceService();
            mallSettlementUpdateInvoiceService.buildRequestParams(invoiceId,invoiceType, titleName,taxNumber,content).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SaveSettlementInvoiceResult saveSettlementInvoiceResult, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            if(saveSettlementInvoiceResult!= null && saveSettlementInvoiceResult.isSuccess()){
                mView.updateInvoiceResult(saveSettlementInvoiceResult);
            }else{
                // Uses error code "-1" with a fixed fallback message when no result came back, or
                // the result's own message when it was rejected; onFailure then hides the dialog a
                // second time.
                onFailure( ClubError.buildClubError("-1",saveSettlementInvoiceResult==null ?"网络异常":saveSettlementInvoiceResult.getMsg()));
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
