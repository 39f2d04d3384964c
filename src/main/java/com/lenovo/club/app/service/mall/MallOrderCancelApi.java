/*
 * Cancels a mall order through MallOrderService and hands the OrderOperateResult to a listener
 * supplied by the caller. The caller stores the order code and reason with buildRequestParams,
 * then calls executRequest, which saves the listener and starts executeNet. asyncLoadData sends
 * the cancel call with the inherited sdkHeaderParams. onLoadSuccess or onLoadFailed caches the
 * outcome in inherited fields before passing it to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderOperateResult;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderCancelApi extends NetManager<OrderOperateResult> {
    /**
     * Created with each instance, so repeated requests on the same object share one service.
     */
    private MallOrderService mService = new MallOrderService();
    private String orderCode;
    private String reason;


    /**
     * Returns the service result directly, and no exception leaves this method: on failure it
     * fills e through processException and returns null. A MatrixException gives its numeric error
     * code, turned into a string by adding "", together with its getErrorMsgCn text. Any other
     * exception gives an empty code and a fixed message.
     */
    @Override
    public OrderOperateResult asyncLoadData(ClubError e ) {
        try {
            return mService.cancelOrder(sdkHeaderParams, orderCode, reason);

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
    public void onLoadSuccess(OrderOperateResult result, int requestTag) {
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
     * Returns this, so a call can be chained straight into executRequest. It must run first,
     * because asyncLoadData reads these two fields, which are otherwise null.
     */
    public MallOrderCancelApi buildRequestParams(String orderCode, String reason) {
        this.orderCode = orderCode;
        this.reason = reason;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<OrderOperateResult> resultListner) {
        // The listener is stored before executeNet because both load callbacks dereference
        // resultListner.
        this.resultListner = resultListner;
        executeNet();
    }

}
