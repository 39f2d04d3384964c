/*
 * Sends an SMS to a mobile number through MallService and reports the response, typed as
 * StockSubscribeState, to a listener. build stores the number, and executRequest keeps the
 * listener and starts the inherited executeNet. asyncLoadData then makes the sendSms call with
 * sdkHeaderParams.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.StockSubscribeState;
import com.lenovo.club.mall.service.MallService;

/**
 * 发送短信
 */
public class MallSendSmsApiService extends NetManager<StockSubscribeState> {

    private MallService mMallService = new MallService();

    private String mobile;

    @Override
    public StockSubscribeState asyncLoadData(ClubError requestError) {
        StockSubscribeState response = null;
        try {
            // mobile is null if build was not called first. Any exception leaves the response null
            // and is passed to processException with either the server code and Chinese message or
            // an empty code.
            response = mMallService.sendSms(sdkHeaderParams, mobile);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(requestError, ex.getFactor().getErrorCode() + "", ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return response;
    }


    @Override
    public void onLoadSuccess(StockSubscribeState response, int requestId) {
        this.result = response;
        this.requestTag = requestId;
        // The requestId passed in becomes requestTag before the listener is called.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    @Override
    public void executRequest(ActionCallbackListner<StockSubscribeState> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Named build rather than buildRequestParams as in the other services. Returns this so it
     * chains into executRequest.
     */
    public MallSendSmsApiService build(String mobile){
        this.mobile = mobile;
        return this;
    }
}
