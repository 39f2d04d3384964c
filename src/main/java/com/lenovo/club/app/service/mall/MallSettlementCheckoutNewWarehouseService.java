/*
 * Loads a settlement order through SettlementService.checkoutNew, using the values stored by
 * buildRequestParams and the inherited sdkHeaderParams. A caller first calls buildRequestParams
 * and then executRequest with a listener. executRequest stores the listener and calls the
 * inherited executeNet. onLoadSuccess or onLoadFailed keep the outcome in inherited fields and
 * pass it to that listener. asyncLoadData records any SDK failure on the ClubError it is given and
 * returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 结算数据加载
 */
public class MallSettlementCheckoutNewWarehouseService extends AbsMallSettlementNewWarehouseService<NewSettlementOrder> {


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
    private boolean buyOther;
    private String giftCashCoupon;

    private String invoiceId;
    private String invoiceType;
    private String invoiceheadType;
    private String invoiceheadcontent;

    /**
     * Arguments go in the order checkoutNew takes them, which is not the order the fields are
     * declared: buyType comes right after loginName, and couponids sits between couponCode and
     * cashCoupon. A field that buildRequestParams never set goes out as null, 0 or false.
     */
    @Override
    public NewSettlementOrder asyncLoadData(ClubError error) {
        try {

            return settlementService.checkoutNew(sdkHeaderParams,
                    shopId, loginName, buyType, happyBeanNum, innerBuyMoney,
                    consigneeId, couponCode, couponids, cashCoupon,
                    storeId, storeNo, buyOther, giftCashCoupon, invoiceId,
                    invoiceType, invoiceheadType, invoiceheadcontent);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The factor's numeric error code becomes text by concatenation, so 500 becomes "500".
            // The message is the factor's Chinese text.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported with an empty code and a fixed message.
            processException(error, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        // This is reached only after one of the catch blocks has written to error.
        return null;
    }


    @Override
    public void onLoadSuccess(NewSettlementOrder result, int requestTag) {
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
     * The listener is stored before executeNet, because both callbacks dereference resultListner.
     */
    @Override
    public void executRequest(ActionCallbackListner<NewSettlementOrder> listener) {
        this.resultListner = listener;
        executeNet();

    }

    /**
     * Stores each value for the next asyncLoadData call without checking it, and returns this so
     * the call can chain into executRequest.
     */
    public MallSettlementCheckoutNewWarehouseService buildRequestParams(
            String shopId, String loginName, String buyType,
            int happyBeanNumInt, int innerBuyMoneyInt, String consigneeId,
            String couponCode, String couponids, String cashCoupon,
            String storeId, String storeNo, boolean buyOther,
            String giftCashCoupon, String invoiceId, String invoiceType,
            int invoiceheadType,

            String invoiceheadcontent) {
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
        this.buyOther = buyOther;
        this.giftCashCoupon = giftCashCoupon;

        this.invoiceId = invoiceId;
        this.invoiceType = invoiceType;
        // invoiceheadType arrives as an int, but checkoutNew takes a String, so a value of 2 is
        // stored as "2".
        this.invoiceheadType = String.valueOf(invoiceheadType);
        this.invoiceheadcontent = invoiceheadcontent;


        return this;
    }

}
