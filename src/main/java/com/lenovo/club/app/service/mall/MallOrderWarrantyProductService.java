/*
 * Loads the warranty products of an order through MallOrderService.getOrderWarrantyProducts and
 * passes the WarrantyProducts to a caller-supplied listener. The caller sets the order code with
 * buildRequestParams, which returns this, then calls executRequest to save the listener and run
 * executeNet. asyncLoadData queries with sdkHeaderParams, and the callbacks store the outcome
 * before notifying the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.WarrantyProducts;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderWarrantyProductService extends NetManager<WarrantyProducts> {
    private MallOrderService ms = new MallOrderService();
    /**
     * The only request argument besides the headers; it is null unless buildRequestParams set it.
     */
    private String orderCode;

    @Override
    public WarrantyProducts asyncLoadData(ClubError e) {
        try {
            return ms.getOrderWarrantyProducts(sdkHeaderParams,orderCode);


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
    public void onLoadSuccess(WarrantyProducts result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<WarrantyProducts> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Chainable setter; call it before executRequest so asyncLoadData sees the order code.
     */
    public MallOrderWarrantyProductService buildRequestParams(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

}
