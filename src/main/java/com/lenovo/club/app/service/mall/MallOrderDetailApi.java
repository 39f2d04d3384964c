/*
 * Fetches one mall order's detail through MallOrderService as an OrderDetail. Callers set the
 * order code and extra parameters with buildRequestParams, then call executRequest, which keeps
 * the listener and starts executeNet. asyncLoadData makes the service call. onLoadSuccess and
 * onLoadFailed record the outcome on the inherited fields and forward it to the stored listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.service.MallOrderService;

import java.util.Map;

public class MallOrderDetailApi extends NetManager<OrderDetail> {
    private MallOrderService mService = new MallOrderService();
    /**
     * Extra request parameters, handed to getOrderDetail as given; the field stays null unless
     * buildRequestParams has set it.
     */
    private Map<String, String> map;
    private  String orderCode;

    @Override
    public OrderDetail asyncLoadData(ClubError requestErrorResult) {
        try {
           return mService.getOrderDetail(sdkHeaderParams,orderCode,map);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Service errors keep their numeric code, turned into a String by concatenation,
            // together with the message from getErrorMsgCn.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Reached only after an exception has been recorded in requestErrorResult.
        return null;
    }

    @Override
    public void onLoadSuccess(OrderDetail result, int requestTag) {
            this.result = result;
            this.requestTag = requestTag;
            resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
            this.requestErrorResult = requestErrorResult;
            resultListner.onFailure(requestErrorResult);
    }

    public MallOrderDetailApi buildRequestParams(String  orderCode,Map<String, String> map) {
        this.orderCode = orderCode;
        this.map = map;
        return this;
    }

    public boolean needProcessMsg2Log() {
        return false;
    }

    @Override
    public void executRequest(ActionCallbackListner<OrderDetail> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
