/*
 * Queries a cashier trade by shop id, outside trade number and monitor code through
 * MallCashierSevice, and reports the outcome to a listener. Callers chain buildRequestParams,
 * which keeps the three values in fields, and then executRequest, which stores the listener and
 * calls executeNet. asyncLoadData reads those fields together with the inherited sdkHeaderParams.
 * The two callbacks save the outcome in inherited fields and forward it. If buildRequestParams is
 * skipped, all three values are sent as null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cashier.TradeQueryResult;
import com.lenovo.club.mall.service.MallCashierSevice;

public class MallTradeQueryApiService extends NetManager<TradeQueryResult> {
    /**
     * One cashier service per instance, created when the field is initialised, which is why no
     * constructor is declared.
     */
    private final MallCashierSevice cashierSevice = new MallCashierSevice();
    private String shopId;
    private String outTradeNo;
    private String monitorCode;

    @Override
    public TradeQueryResult asyncLoadData(ClubError error) {
        try {
            // On failure the method returns null after processException fills the ClubError. A
            // MatrixException supplies its code turned into a string and its Chinese message. Any
            // other Exception supplies an empty code and a generic network message.
            return cashierSevice.tradeQuery(sdkHeaderParams, shopId, outTradeNo, monitorCode);
        } catch (MatrixException e) {
            processException(error, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            e.printStackTrace();
        } catch (Exception ex) {
            processException(error, "", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(TradeQueryResult result, int requestTag) {
        // The inherited fields keep the last outcome on this instance, and the listener is then
        // called with the same values.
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
     * Returns this so the call can be chained straight into executRequest. The values stay in the
     * fields, so a later request on the same instance reuses them unless this method is called
     * again.
     */
    public MallTradeQueryApiService buildRequestParams(String shopId, String outTradeNo, String monitorCode) {
        this.shopId = shopId;
        this.outTradeNo = outTradeNo;
        this.monitorCode = monitorCode;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<TradeQueryResult> resultListtenr) {
        this.resultListner = resultListtenr;
        executeNet();
    }
}
