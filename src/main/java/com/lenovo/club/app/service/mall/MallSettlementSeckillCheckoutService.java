/*
 * Sends the older seckill checkout request through SettlementService.seckillCheckout and returns a
 * SettlementOrder instead of a NewSettlementOrder. The request has no gift-cash-coupon value. A
 * caller sets the thirteen request fields with buildRequestParams, which returns this, and then
 * calls executRequest. executRequest keeps the listener and calls the inherited executeNet.
 * asyncLoadData makes the blocking call, and the outcome callbacks store the result or error
 * before passing it to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.SettlementOrder;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementSeckillCheckoutService extends NetManager<SettlementOrder> {
    public static final int KEY_BEANNUM_INT = 1111;
    public static final int KEY_INNERBUYMONEY_INT = 2222;
    public static final int KEY_CONSIGNEEID_INT = 3333;
    public static final int KEY_COUPONCODE_INT = 4444;
    public static final int KEY_COUPONIDS_INT = 5555;
    public static final int KEY_CASHCOUPON_INT = 6666;
    public static final int KEY_STOREID_INT = 7777;
    public static final int KEY_STORENO_INT = 8888;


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


    @Override
    public SettlementOrder asyncLoadData(ClubError requestError) {
        try {
            // Fourteen arguments go out: the SDK headers plus the thirteen fields from
            // buildRequestParams. Any field that was never built goes out as null, or 0 for the
            // int amounts.
            return settlementService.seckillCheckout(sdkHeaderParams, shopId, loginName, buyType, happyBeanNum, innerBuyMoney, consigneeId, couponCode, couponids, cashCoupon, storeId, storeNo, token, tokenTimeStamp);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            // Concatenating "" with the factor's code turns a code such as 3003 into "3003" for
            // processException.
            processException(requestError, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Every other exception maps to an empty code and the fixed try-again-later network
            // message.
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Only the catch paths reach here, so null always means requestError was filled in.
        return null;
    }

    @Override
    public void onLoadSuccess(SettlementOrder result, int requestTag) {
        // Stores the order and tag on the instance before calling back, so they stay readable
        // after onSuccess runs.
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
    public void executRequest(ActionCallbackListner<SettlementOrder> resultListner) {
        // The listener is saved before executeNet because both outcome callbacks use it.
        this.resultListner = resultListner;
        executeNet();
    }

    public MallSettlementSeckillCheckoutService buildRequestParams(String shopId, String loginName, String buyType, int beanNum, int innerBuyMoney, String consigneeId, String couponCode, String couponids, String cashCoupon, String storeId, String storeNo, String token, String tokenTimeStamp) {
        this.shopId = shopId;
        this.loginName = loginName;
        this.buyType = buyType;
        // The beanNum parameter is stored under happyBeanNum, the name asyncLoadData passes on.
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

        return this;
    }
}
