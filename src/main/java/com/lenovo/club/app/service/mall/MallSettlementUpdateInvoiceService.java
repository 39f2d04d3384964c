/*
 * Sends an update of common invoice details to the settlement service and reports the outcome to a
 * callback listener. buildRequestParams fills five fields. executRequest then stores the listener
 * and calls executeNet. asyncLoadData passes those fields, with the SDK header parameters, to
 * updateCommonInvoiceInfo. Failures are printed, passed to processException and turned into a null
 * result.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 普通发票
 */
public class MallSettlementUpdateInvoiceService extends NetManager<SaveSettlementInvoiceResult> {

    private SettlementService mService = new SettlementService();
    private String id;
    private String custType;
    private String invoiceType;
    private String taxno;
    private String customername;

    @Override
    public SaveSettlementInvoiceResult asyncLoadData(ClubError error) {
        try {
            // There is only one request kind, so requestTag is not consulted here.
            return mService.updateCommonInvoiceInfo(sdkHeaderParams, id, custType, invoiceType, taxno, customername);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric service code becomes a string by concatenation, for example 1001 becomes
            // "1001".
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-service exceptions all map to an empty code and the same fixed network-error
            // message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SaveSettlementInvoiceResult obj, int tag) {
        result = obj;
        requestTag = tag;
        resultListner.onSuccess(obj, tag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    /**
     * The values are not checked, so a null reaches updateCommonInvoiceInfo unchanged. Returns
     * this so executRequest can be chained.
     */
    public MallSettlementUpdateInvoiceService buildRequestParams(String id,
                                                                 String custType,
                                                                 String invoiceType,
                                                                 String taxno,
                                                                 String customername) {
        this.id = id;
        this.custType = custType;
        this.invoiceType = invoiceType;
        this.taxno = taxno;
        this.customername = customername;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SaveSettlementInvoiceResult> resultListner) {
        // Must run before either callback fires, since both dereference resultListner.
        this.resultListner = resultListner;
        executeNet();
    }
}
