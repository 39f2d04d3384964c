/*
 * Fetches the warranty pop-up content for an order through MallOrderService.getWarrantyPop and
 * delivers the OrderWarrantyResponse to a listener. buildParams stores the order code and sets the
 * inherited requestTag to SUBMIT_ORDER. executRequest then keeps the listener and calls
 * executeNet. asyncLoadData sends the code with sdkHeaderParams. Unlike the sibling services, its
 * exception handlers record the error through processException without printing a stack trace.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderWarrantyResponse;
import com.lenovo.club.mall.service.MallOrderService;

public class OrderWarrantyPopV3ApiService extends NetManager<OrderWarrantyResponse> {
    /**
     * 提交订单
     */
    private static final int SUBMIT_ORDER = 1;
    /**
     * 秒杀商品提交
     */
    private static final int SEC_KILL_SUBMIT_ORDER = 2;
    /**
     * Null until buildParams assigns it, and kept for later requests on the same instance.
     */
    private String orderCode;
    private final MallOrderService service;

    public OrderWarrantyPopV3ApiService() {
        service = new MallOrderService();
    }

    @Override
    public OrderWarrantyResponse asyncLoadData(ClubError error) {
        try {
            // Returns null on any caught exception. A MatrixException supplies its code as a
            // string and its Chinese message; any other Exception supplies an empty code and a
            // generic network message.
            return service.getWarrantyPop(sdkHeaderParams, orderCode);
        } catch (MatrixException me) {
            processException(error, me.getFactor().getErrorCode() + "",
                    me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    /**
     * 加载数据成功
     */
    @Override
    public void onLoadSuccess(OrderWarrantyResponse result, int requestTag) {
        // Overwrites requestTag with the value the success path passes in, which may differ from
        // the 1 set by buildParams.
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
     * Named buildParams, unlike buildRequestParams in the sibling services. It sets requestTag to
     * 1 (SUBMIT_ORDER) before the request and returns this for chaining.
     */
    public OrderWarrantyPopV3ApiService buildParams(String orderCode) {
        requestTag = SUBMIT_ORDER;
        this.orderCode = orderCode;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<OrderWarrantyResponse> resultListtenr) {
        this.resultListner = resultListtenr;
        executeNet();
    }
}
