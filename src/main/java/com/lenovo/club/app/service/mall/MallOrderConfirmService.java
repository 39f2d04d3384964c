/*
 * Confirms a mall order by its order code through MallOrderService.confirmOrder and passes the
 * OrderActionStatus to a caller-supplied listener. The required order of calls is
 * buildRequestParams, then executRequest. The latter records the listener and runs executeNet.
 * asyncLoadData performs the call with sdkHeaderParams, and the success or failure callback stores
 * the outcome in inherited fields before notifying the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderConfirmService extends NetManager<OrderActionStatus> {
    private MallOrderService ms = new MallOrderService();
    /**
     * Read by asyncLoadData at request time, so changing it after executRequest may or may not
     * affect the request already in progress.
     */
    private String orderCode;

    @Override
    public OrderActionStatus asyncLoadData(ClubError e) {
        try {
            return ms.confirmOrder(sdkHeaderParams, orderCode);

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

    public MallOrderConfirmService buildRequestParams(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

}
