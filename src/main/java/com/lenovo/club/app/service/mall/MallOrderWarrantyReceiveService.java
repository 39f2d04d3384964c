/*
 * Sends an order's warranty-receive action through MallOrderService.orderWarrantyReceive and
 * forwards the OrderActionStatus to a listener. buildRequestParams records the order code and
 * returns this. executRequest then stores the listener and starts executeNet. asyncLoadData issues
 * the call with sdkHeaderParams, and the callbacks keep the outcome in inherited fields before
 * passing it on.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderWarrantyReceiveService extends NetManager<OrderActionStatus> {
    private MallOrderService ms = new MallOrderService();
    /**
     * Passed to orderWarrantyReceive as is; it stays null if buildRequestParams is skipped.
     */
    private String orderCode;

    @Override
    public OrderActionStatus asyncLoadData(ClubError e) {
        try {
            return ms.orderWarrantyReceive(sdkHeaderParams,orderCode);


        } catch (MatrixException e1) {
            e1.printStackTrace();
            processException(e, e1.getFactor().getErrorCode() + "", e1.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            processException(e, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(OrderActionStatus result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<OrderActionStatus> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Returns this for chaining into executRequest, which must come after this call.
     */
    public MallOrderWarrantyReceiveService buildRequestParams(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

}
