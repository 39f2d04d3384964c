/*
 * Performs the same seckill checkout as the non-warehouse service, but calls the longer
 * seckillCheckoutNew overload, which also takes four invoice values. The class extends
 * AbsMallSettlementNewWarehouseService, which supplies sdkHeaderParams, processException,
 * executeNet and the result, tag and listener fields used here. buildRequestParams must run before
 * executRequest, since asyncLoadData only reads the fields that it sets. Success or failure
 * reaches the listener through onLoadSuccess or onLoadFailed, after the outcome is stored on the
 * instance.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementSeckillCheckoutNewWarehouseService extends AbsMallSettlementNewWarehouseService<NewSettlementOrder> {

    private SettlementService settlementService = new SettlementService();
    private String shopId;
    private String loginName;
    private String buyType;
    private int happyBeanNum;
    private int innerBuyMoney;
    private String consigneeId;
    private String couponCode;
    private String couponids;
    private String cashCoupon;
    private String storeId;
    private String storeNo;
    private String token;
    private String tokenTimeStamp;
    private String giftCashCoupon;

    private String invoiceId; //发票id
    private String invoiceType;
    /**
     * Held as a String even though buildRequestParams takes an int, because the service overload
     * receives it as text.
     */
    private String invoiceheadType; //发票抬头类型
    private String invoiceheadcontent; //发票抬头信息


    @Override
    public NewSettlementOrder asyncLoadData(ClubError requestError) {
        try {
            // The first fifteen arguments match the basic seckill checkout. The last four carry
            // the invoice id, invoice type, head type and head content. Fields that were never
            // built arrive as null or 0.
            NewSettlementOrder settlementOrder = settlementService.seckillCheckoutNew(sdkHeaderParams, shopId, loginName, buyType, happyBeanNum, innerBuyMoney, consigneeId, couponCode, couponids, cashCoupon, storeId, storeNo, token, tokenTimeStamp,
                    giftCashCoupon,invoiceId,invoiceType,invoiceheadType,invoiceheadcontent);
            return settlementOrder;
        } catch (MatrixException ex) {
            ex.printStackTrace();
            // The factor's numeric error code becomes a string by prefixing "", so 2002 is sent as
            // "2002", together with the factor's message.
            processException(requestError, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any exception other than MatrixException is reported with an empty code and a fixed
            // network-failure message.
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Reached only after one of the catch blocks, so a null return always comes with an error
        // written into requestError.
        return null;
    }

    @Override
    public void onLoadSuccess(NewSettlementOrder result, int requestTag) {
        // Saving result and tag before notifying means later reads of the instance see the latest
        // checkout.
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
    public void executRequest(ActionCallbackListner<NewSettlementOrder> resultListner) {
        // Stored first because both outcome callbacks dereference resultListner.
        this.resultListner = resultListner;
        executeNet();
    }


    public MallSettlementSeckillCheckoutNewWarehouseService buildRequestParams(String shopId, String loginName, String buyType, int beanNum, int innerBuyMoney, String consigneeId, String couponCode, String couponids, String cashCoupon, String storeId, String storeNo, String token, String tokenTimeStamp,
                                   String giftCashCoupon, String invoiceId, String invoiceType, int invoiceheadType, String invoiceheadcontent) {
        this.shopId = shopId;
        this.loginName = loginName;
        this.buyType = buyType;
        this.happyBeanNum = beanNum;
        this.innerBuyMoney = innerBuyMoney;
        this.consigneeId = consigneeId;
        this.couponCode = couponCode;
        this.couponids = couponids;
        this.cashCoupon = cashCoupon;
        this.storeId = storeId;
        this.storeNo = storeNo;
        this.token = token;
        this.tokenTimeStamp = tokenTimeStamp;
        this.giftCashCoupon = giftCashCoupon;

        this.invoiceId=invoiceId;
        this.invoiceType=invoiceType;
        // String.valueOf converts the int head type into the text field, so passing 2 stores "2".
        // Because the parameter is a primitive, the stored value can never be null.
        this.invoiceheadType= String.valueOf(invoiceheadType);
        this.invoiceheadcontent=invoiceheadcontent;

        return this;
    }
}
