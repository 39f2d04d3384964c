/*
 * Asks SettlementService.deliverGoodsType for a settlement order, sending five strings stored by
 * buildRequestParams along with the inherited sdkHeaderParams. The call order is
 * buildRequestParams, then executRequest. executRequest keeps the listener and calls executeNet.
 * The two callbacks save the result or the error and forward it to the listener. Failures are
 * written into the passed ClubError and end in null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.SettlementOrder;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 结算数据加载
 */
public class MallSettlementDeliverGoodsService extends NetManager<SettlementOrder> {

    private SettlementService settlementService = new SettlementService();
    private String shopId;
    private String productListInfo;
    private String deliverToken;
    private String storeNo;
    private String addressInfo;

    @Override
    public SettlementOrder asyncLoadData(ClubError error) {
        try {
            // The five strings are passed as stored. If buildRequestParams was never called, they
            // are all null.
            return settlementService.deliverGoodsType(sdkHeaderParams, shopId, productListInfo, deliverToken, storeNo, addressInfo);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The code is the factor's numeric error code as text, and the message is its Chinese
            // text.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed message.
            processException(error, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onLoadSuccess(SettlementOrder result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<SettlementOrder> listener) {
        // The listener is set first because both callbacks call methods on resultListner.
        this.resultListner = listener;
        executeNet();

    }

    /**
     * Stores the values for the next asyncLoadData and returns this so executRequest can be
     * chained.
     */
    public MallSettlementDeliverGoodsService buildRequestParams(String shopId, String productListInfo, String deliverToken, String storeNo, String addressInfo) {
        this.shopId = shopId;
        this.productListInfo = productListInfo;
        this.deliverToken = deliverToken;
        this.storeNo = storeNo;
        this.addressInfo = addressInfo;
        return this;
    }


}
