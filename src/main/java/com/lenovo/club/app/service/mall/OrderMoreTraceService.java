/*
 * Fetches the tracking history for one order through MallOrderService.getOrderTrace and delivers
 * the OrderTrace to a listener. buildRequestParams stores the order code, and executRequest saves
 * the listener and calls executeNet. asyncLoadData then sends the stored code with the inherited
 * sdkHeaderParams. The callbacks keep the result, tag or error in inherited fields and forward
 * them. The order code is null unless buildRequestParams is called before executRequest.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderTrace;
import com.lenovo.club.mall.service.MallOrderService;

/**
 * 更多-订单跟踪
 */
public class OrderMoreTraceService extends NetManager<OrderTrace> {

    private MallOrderService service;
    /**
     * Set only by buildRequestParams and kept across requests on the same instance.
     */
    private String orderCode;

    public OrderMoreTraceService() {
        super();
        service = new MallOrderService();
    }

    @Override
    public OrderTrace asyncLoadData(ClubError requestErrorResult) {
        try {
            // A failure returns null after processException records it. A MatrixException provides
            // its code as a string and its Chinese message; any other Exception provides an empty
            // code and a generic network message.
            return service.getOrderTrace(sdkHeaderParams, orderCode);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载数据成功
     */
    @Override
    public void onLoadSuccess(OrderTrace result, int requestTag) {
        // Stored before the listener call so the instance and the listener see the same outcome.
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    /**
     * 处理异常
     */
    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Returns this so the order code can be set and the request started in one chained expression.
     */
    public OrderMoreTraceService buildRequestParams(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<OrderTrace> resultListtenr) {
        this.resultListner = resultListtenr;
        executeNet();
    }
}
