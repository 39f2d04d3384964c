/*
 * Fetches refund state for one order from MallOrderService.getRefundSort as an OrderRefundState.
 * buildRequestParams sets only the order code, and executRequest keeps the listener and runs
 * executeNet. asyncLoadData returns the result, or null after recording the error. The load
 * callbacks copy the outcome to inherited fields and pass it to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderRefundState;
import com.lenovo.club.mall.service.MallOrderService;

public class OrderRefundContextService extends NetManager<OrderRefundState> {

    private MallOrderService service = new MallOrderService();

    private String orderCode;
    /**
     * Fixed at "1" with no setter, so every request from this class sends the same shop id.
     */
    private String shopId = "1";

    public OrderRefundContextService buildRequestParams(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    @Override
    public OrderRefundState asyncLoadData(ClubError requestErrorResult) {
        try {
            // shopId comes before orderCode in this call; swapping them would still compile, since
            // both are Strings.
            return service.getRefundSort(sdkHeaderParams, shopId, orderCode);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(OrderRefundState result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<OrderRefundState> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
