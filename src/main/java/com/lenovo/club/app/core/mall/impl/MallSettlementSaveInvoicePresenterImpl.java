/*
 * Saves a new settlement invoice: saveSettlementInvoice sends type, title, tax number and content
 * through a fresh service, and onSuccess checks the returned result, passing it to the view only
 * when it reports success and otherwise routing it through onFailure, so a rejected or empty
 * result ends in the same error display as a transport failure.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementSaveInvoiceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementSaveInvoiceService;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;

public class MallSettlementSaveInvoicePresenterImpl extends
        BasePresenterImpl<MallSettlementSaveInvoiceContract.View> implements
        MallSettlementSaveInvoiceContract.Presenter, ActionCallbackListner<SaveSettlementInvoiceResult> {



    @Override
    public void saveSettlementInvoice(String invoiceType, String titleName, String taxNumber, String content) {
        if (mView != null) {
            MallSettlementSaveInvoiceService mallSettlementSaveInvoiceService = new MallSettlementSaveInvoiceService();
            mallSettlementSaveInvoiceService.buildRequestParams(invoiceType, titleName,taxNumber,content).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SaveSettlementInvoiceResult saveSettlementInvoiceResult, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            if(saveSettlementInvoiceResult!= null && saveSettlementInvoiceResult.isSuccess()){
                mView.saveInvoiceResult(saveSettlementInvoiceResult);
            }else{
                // A null result gets a fixed fallback message and a rejected one its own message,
                // both under code "-1"; onFailure then hides the dialog again, although it was
                // already hidden above.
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
