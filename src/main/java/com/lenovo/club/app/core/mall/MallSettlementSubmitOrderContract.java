/*
 * Declares the view and presenter pair for placing a mall settlement order. The presenter receives
 * the checkout selections as one long parameter list. The view learns of success through
 * submitOrderSuc, which carries the returned SubmitOrderWrapper. Both interfaces extend the shared
 * BaseContract types, so any loading or error callbacks come from there rather than from this
 * contract.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;

public interface MallSettlementSubmitOrderContract {

    /**
     * 提交订单
     */
    interface View extends BaseContract.BaseView {
        /**
         * Only the success result reaches this method; this contract declares no failure callback
         * of its own.
         */
        void submitOrderSuc(SubmitOrderWrapper submitOrderWrapper);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Four int parameters (isBill, buyNum, isContinue, regType) sit among many Strings, so
         * callers and implementers must keep the exact positional order; swapping two adjacent
         * Strings still compiles.
         */
        void submitOrder(String addressId, String payId, String shipId, String invoiceId, int isBill, int buyNum, String skuId,
                         String vouchersId, String sprinceId, String suppersonId, String expressCoupons, String cashCoupons,
                         String giftCash, String enterpriseNo, String greatValueCheckCode, String invoiceType, String supperId,
                         int isContinue, String innerBuyMoney, String invoiceTitle, String invoiceContent, String userName,
                         String regId, int regType, String regAddress, String regPhone, String depositBank);

        /**
         * Takes the same leading parameters as submitOrder, with uniqueSign and secSkuPrice
         * appended at the end.
         */
        void submitSecKillOrder(String addressId, String payId, String shipId, String invoiceId, int isBill, int buyNum, String skuId,
                                String vouchersId, String sprinceId, String suppersonId, String expressCoupons, String cashCoupons,
                                String giftCash, String enterpriseNo, String greatValueCheckCode, String invoiceType, String supperId,
                                int isContinue, String innerBuyMoney, String invoiceTitle, String invoiceContent, String userName,
                                String regId, int regType, String regAddress, String regPhone, String depositBank,
                                String uniqueSign, String secSkuPrice);
    }
}
