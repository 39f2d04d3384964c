/*
 * Deletes a mall order by order code through MallOrderService.deleteOrder and forwards the
 * OrderOperateResult to a listener. buildRequestParams stores the code and returns this.
 * executRequest records the listener and calls executeNet, and asyncLoadData runs the delete with
 * the inherited sdkHeaderParams. The load callbacks copy the result, tag or error into inherited
 * fields and then notify the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderOperateResult;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderDeleteApi extends NetManager<OrderOperateResult> {
    private MallOrderService mService = new MallOrderService();
    private String orderCode;


    @Override
    public OrderOperateResult asyncLoadData(ClubError e ) {
        try {
            return mService.deleteOrder(sdkHeaderParams, orderCode);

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
     * Must be called before executRequest; otherwise deleteOrder receives a null order code.
     */
    public MallOrderDeleteApi buildRequestParams(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<OrderOperateResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


}
