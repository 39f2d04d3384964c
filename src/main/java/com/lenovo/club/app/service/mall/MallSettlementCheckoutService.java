/*
 * Loads a settlement order through SettlementService.checkout, using the eleven values stored by
 * buildRequestParams and the inherited sdkHeaderParams. The call order is buildRequestParams, then
 * executRequest. executRequest keeps the listener and calls the inherited executeNet.
 * onLoadSuccess and onLoadFailed save the outcome in inherited fields and forward it to the
 * listener. If a call fails, asyncLoadData writes a code and message into the given ClubError and
 * returns null.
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
public class MallSettlementCheckoutService extends NetManager<SettlementOrder> {
    public static final int KEY_BEANNUM_INT = 1111;
    public static final int KEY_INNERBUYMONEY_INT = 2222;
    public static final int KEY_CONSIGNEEID_INT = 3333;
    public static final int KEY_COUPONCODE_INT = 4444;
    public static final int KEY_COUPONIDS_INT = 5555;
    public static final int KEY_CASHCOUPON_INT = 6666;
    public static final int KEY_STOREID_INT = 7777;
    public static final int KEY_STORENO_INT = 8888;
    public static final int KEY_GIFTCASHCOUPON_INT = 9999;

    private SettlementService settlementService = new SettlementService();
    private String shopId;
    private String loginName;
    private int happyBeanNum;
    private int innerBuyMoney;
    private String consigneeId;
    private String couponCode;
    private String cashCoupon;
    private String couponids;
    private String buyType;
    private String storeId;
    private String storeNo;

    /**
     * Arguments follow the order checkout takes them: buyType comes right after loginName, and
     * couponids comes before cashCoupon. Fields left unset by buildRequestParams go out as null or
     * 0.
     */
    @Override
    public SettlementOrder asyncLoadData(ClubError error) {
        try {

            return settlementService.checkout(sdkHeaderParams,
                    shopId, loginName, buyType, happyBeanNum, innerBuyMoney,
                    consigneeId, couponCode, couponids, cashCoupon,
                    storeId, storeNo);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric code from the exception's factor is turned into a String by adding "",
            // for example 404 becomes "404". It is passed along with the factor's Chinese message.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any exception other than MatrixException gets an empty code and a fixed message.
            processException(error, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        // null is returned only after error has been filled in by one of the catch blocks.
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
        // The listener must be stored before executeNet, since onLoadSuccess and onLoadFailed call
        // methods on resultListner.
        this.resultListner = listener;
        executeNet();

    }

    /**
     * Copies each argument into its field unchanged and returns this for chaining. The int
     * arguments happyBeanNumInt and innerBuyMoneyInt go into happyBeanNum and innerBuyMoney.
     */
    public MallSettlementCheckoutService buildRequestParams(
            String shopId, String loginName, String buyType,
            int happyBeanNumInt, int innerBuyMoneyInt, String consigneeId,
            String couponCode, String couponids, String cashCoupon,
            String storeId, String storeNo) {
        this.shopId = shopId;
        this.loginName = loginName;
        this.buyType = buyType;
        this.happyBeanNum = happyBeanNumInt;
        this.innerBuyMoney = innerBuyMoneyInt;
        this.consigneeId = consigneeId;
        this.couponCode = couponCode;
        this.couponids = couponids;
        this.cashCoupon = cashCoupon;
        this.storeId = storeId;
        this.storeNo = storeNo;
        return this;
    }

}
