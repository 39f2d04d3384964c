/*
 * Saves common invoice details through SettlementService.saveCommonInvoiceInfo, using four strings
 * set by buildRequestParams and the inherited sdkHeaderParams. The call order is
 * buildRequestParams, then executRequest. executRequest stores the listener and runs executeNet.
 * The callbacks keep the outcome and forward it. On failure, asyncLoadData prints the stack trace,
 * records the error in the given ClubError and returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 结算购物车申请发票加载
 *
 */
public class MallSettlementSaveInvoiceService extends NetManager<SaveSettlementInvoiceResult> {

    private SettlementService mService = new SettlementService();

    /**
     * custType and invoiceType are held as Strings here and passed to the SDK unchanged.
     */
    private String custType;
    private String invoiceType;
    private String taxno;
    private String customername;

    @Override
    public SaveSettlementInvoiceResult asyncLoadData(ClubError error) {
        try {
            // The arguments are custType, invoiceType, taxno, then customername, which is the same
            // order buildRequestParams takes them in. Any field that was not set goes out as null.
            return mService.saveCommonInvoiceInfo(sdkHeaderParams, custType, invoiceType, taxno, customername);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The factor's numeric code is turned into text by adding "", and the factor's Chinese
            // message goes with it.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported with an empty code and a fixed message.
            processException(error, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onLoadSuccess(SaveSettlementInvoiceResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Stores the four values without checking them and returns this so the call can chain into
     * executRequest.
     */
    public MallSettlementSaveInvoiceService buildRequestParams(String custType, String invoiceType, String taxno, String customername) {
        this.custType = custType;
        this.invoiceType = invoiceType;
        this.taxno = taxno;
        this.customername = customername;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SaveSettlementInvoiceResult> listener) {
        // The listener is set before executeNet because both callbacks dereference resultListner.
        this.resultListner = listener;
        executeNet();

    }
}
