/*
 * Binds a serial number to an order's warranty through MallOrderService.orderWarrantyBindSN and
 * reports the OrderActionStatus to a listener. buildRequestParams stores orderCode and snCode and
 * returns this. executRequest then saves the listener and calls executeNet. asyncLoadData makes
 * the binding call with sdkHeaderParams, and the callbacks record the outcome in inherited fields
 * before forwarding it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderWarrantyBindSnService extends NetManager<OrderActionStatus> {
    private MallOrderService ms = new MallOrderService();
    private String orderCode;
    /**
     * Sent after orderCode in the service call; both values are null until buildRequestParams
     * runs.
     */
    private String snCode;

    @Override
    public OrderActionStatus asyncLoadData(ClubError e) {
        try {
            return ms.orderWarrantyBindSN(sdkHeaderParams,orderCode,snCode);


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
     * Takes orderCode before snCode, the same order the service call uses. Both are Strings, so a
     * swapped pair compiles without error.
     */
    public MallOrderWarrantyBindSnService buildRequestParams(String orderCode, String snCode) {
        this.orderCode = orderCode;
        this.snCode = snCode;
        return this;
    }

}
