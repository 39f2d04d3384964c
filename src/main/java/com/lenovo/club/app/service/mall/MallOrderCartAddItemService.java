/*
 * Asks MallOrderService to add items to the order cart from one gcodes string and reports the
 * OrderActionStatus to the caller's listener. buildRequestParams stores gcodes and returns this.
 * executRequest saves the listener and calls executeNet. asyncLoadData makes the call with the
 * inherited sdkHeaderParams, and the two load callbacks cache the outcome before forwarding it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderCartAddItemService extends NetManager<OrderActionStatus> {
    private MallOrderService ms = new MallOrderService();
    /**
     * Passed unchanged to orderCartAddItem; it stays null if buildRequestParams is never called.
     */
    private String gcodes;

    /**
     * Failures never propagate: each exception is written into e by processException, and null is
     * returned. A MatrixException contributes its error code as a string and its getErrorMsgCn
     * text. Anything else contributes an empty code and a fixed message.
     */
    @Override
    public OrderActionStatus asyncLoadData(ClubError e) {
        try {
            return ms.orderCartAddItem(sdkHeaderParams,gcodes);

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
     * Chainable, for example new
     * MallOrderCartAddItemService().buildRequestParams(codes).executRequest(listener).
     */
    public MallOrderCartAddItemService buildRequestParams(String gcodes) {
        this.gcodes = gcodes;
        return this;
    }

}
