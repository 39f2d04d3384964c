/*
 * Loads settlement invoice data through SettlementService.getSettlementInvoiceIndex, and sends
 * only the inherited sdkHeaderParams. executRequest stores the listener and starts executeNet. The
 * callbacks record the result or error and forward it to the listener. On failure, asyncLoadData
 * fills in the ClubError, prints the stack trace and returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.SettlementInvoice;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 结算发票信息加载
 *
 */
public class MallSettlementInvoiceService extends NetManager<SettlementInvoice> {

    private SettlementService mService = new SettlementService();

    @Override
    public SettlementInvoice asyncLoadData(ClubError error) {
        try {
            return mService.getSettlementInvoiceIndex(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric code from the factor is turned into text by adding "", and the factor's
            // Chinese message goes with it.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported with an empty code and a fixed message.
            processException(error, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onLoadSuccess(SettlementInvoice result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SettlementInvoice> listener) {
        // The listener is set before executeNet because both callbacks call methods on
        // resultListner.
        this.resultListner = listener;
        executeNet();
    }


}
