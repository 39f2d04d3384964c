/*
 * Loads payment risk content through MallCashierSevice.getPayRiskContent and hands the RiskContent
 * to a listener. The request needs only the inherited sdkHeaderParams, so callers call
 * executRequest directly, which stores the listener and calls executeNet. The callbacks store the
 * result and tag, or the error, in inherited fields before forwarding.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cashier.RiskContent;
import com.lenovo.club.mall.service.MallCashierSevice;

/**
 * 支付风险信息
 */
public class PayRiskContentService extends NetManager<RiskContent> {
    /**
     * Assigned once in the constructor and reused by every request from this instance.
     */
    private MallCashierSevice service;


    public PayRiskContentService() {
        super();
        service = new MallCashierSevice();
    }

    @Override
    public RiskContent asyncLoadData(ClubError error) {
        try {
            // Caught exceptions end in null after processException. A MatrixException contributes
            // its error code turned into text and its Chinese message; any other Exception
            // contributes an empty code and a generic network message.
            return service.getPayRiskContent(this.sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(RiskContent result, int requestTag) {
        // The outcome is kept on the instance first, so it matches what the listener is given.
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
    public void executRequest(ActionCallbackListner<RiskContent> resultListtenr) {
        // The listener is set before executeNet, since both callbacks call it.
        this.resultListner = resultListtenr;
        executeNet();
    }
}
