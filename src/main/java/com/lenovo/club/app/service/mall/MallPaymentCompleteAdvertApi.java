/*
 * Fetches the advert shown after a completed payment through MallOrderService and hands it to a
 * listener. executRequest stores the listener and starts the inherited executeNet. asyncLoadData
 * makes the service call with the shared sdkHeaderParams, and onLoadSuccess or onLoadFailed pass
 * the outcome to that listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.PaymentCompleteAdvert;
import com.lenovo.club.mall.service.MallOrderService;

/**
 * 支付成功广告检索
 */
public class MallPaymentCompleteAdvertApi extends NetManager<PaymentCompleteAdvert> {

    private MallOrderService mService = new MallOrderService();


    @Override
    public PaymentCompleteAdvert asyncLoadData(ClubError requestError) {
        PaymentCompleteAdvert response = null;
        try {
            // The call needs no parameters beyond the header params, so the class has no builder.
            response = mService.getPaymentCompleteAdvert(sdkHeaderParams);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            // The MatrixException's numeric code is passed as a string along with its Chinese
            // message. Other exceptions get an empty code and a fixed network-error text, and in
            // both cases the response stays null.
            processException(requestError, ex.getFactor().getErrorCode() + "", ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return response;
    }


    @Override
    public void onLoadSuccess(PaymentCompleteAdvert response, int requestId) {
        this.result = response;
        this.requestTag = requestId;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    @Override
    public void executRequest(ActionCallbackListner<PaymentCompleteAdvert> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
