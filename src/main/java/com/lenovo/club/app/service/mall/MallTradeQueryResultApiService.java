/*
 * Looks up the result of a cashier trade by its outside trade number through
 * MallCashierSevice.tradeQueryResult and passes it to a listener. buildRequestParams stores the
 * number, and executRequest saves the listener and calls executeNet. asyncLoadData then sends the
 * stored number with the inherited sdkHeaderParams. Unlike the three-value trade query, only the
 * trade number is sent, and it is null unless buildRequestParams ran first.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cashier.TradeQueryResult;
import com.lenovo.club.mall.service.MallCashierSevice;

public class MallTradeQueryResultApiService extends NetManager<TradeQueryResult> {
    private final MallCashierSevice cashierSevice = new MallCashierSevice();
    /**
     * Held between buildRequestParams and asyncLoadData, and kept for later requests on the same
     * instance.
     */
    private String outTradeNo;

    @Override
    public TradeQueryResult asyncLoadData(ClubError error) {
        try {
            // Errors do not propagate: processException records either the MatrixException's code
            // (as text) and Chinese message, or an empty code with a generic network message, and
            // null is returned.
            return cashierSevice.tradeQueryResult(sdkHeaderParams, outTradeNo);
        } catch (MatrixException e) {
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            e.printStackTrace();
        } catch (Exception ex) {
            processException(error, "", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(TradeQueryResult result, int requestTag) {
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
     * Returns this, so a call reads buildRequestParams(number).executRequest(listener).
     */
    public MallTradeQueryResultApiService buildRequestParams(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<TradeQueryResult> resultListtenr) {
        this.resultListner = resultListtenr;
        executeNet();
    }
}
