/*
 * Submits normal or seckill settlement orders through the older order api: each submit method
 * opens the wait dialog, creates a fresh api object stored in a field, fills it with that order
 * kind's parameters and runs the request with this presenter as listener. A shared onSuccess hands
 * the submit result to the view, and onFailure closes the dialog and shows the error.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementSubmitOrderContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementSubmitOrderApi;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;

public class MallSettlementSubmitPresenterImpl extends BasePresenterImpl<MallSettlementSubmitOrderContract.View> implements MallSettlementSubmitOrderContract.Presenter, ActionCallbackListner<SubmitOrderWrapper> {


    /**
     * Replaced on every submit call, so it only refers to the latest request's api object.
     */
    private MallSettlementSubmitOrderApi apiService;

    @Override
    public void submitOrder(String addressId, String payId, String shipId, String invoiceId, int isBill, int buyNum, String skuId, String vouchersId, String sprinceId, String suppersonId, String expressCoupons, String cashCoupons, String giftCash, String enterpriseNo, String greatValueCheckCode, String invoiceType, String supperId, int isContinue, String innerBuyMoney, String invoiceTitle, String invoiceContent, String userName, String regId, int regType, String regAddress, String regPhone, String depositBank) {

        // Nothing is sent when no view is attached, and the apiService field then keeps its old
        // value.
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new MallSettlementSubmitOrderApi();
            apiService.buildSubmitParams(addressId, payId, shipId, invoiceId, isBill, buyNum, skuId, vouchersId, sprinceId, suppersonId, expressCoupons, cashCoupons, giftCash, enterpriseNo, greatValueCheckCode, invoiceType, supperId, isContinue, innerBuyMoney, invoiceTitle, invoiceContent, userName, regId, regType, regAddress, regPhone, depositBank).executRequest(this);
        }
    }

    @Override
    public void submitSecKillOrder(String addressId, String payId, String shipId, String invoiceId, int isBill, int buyNum, String skuId, String vouchersId, String sprinceId, String suppersonId, String expressCoupons, String cashCoupons, String giftCash, String enterpriseNo, String greatValueCheckCode, String invoiceType, String supperId, int isContinue, String innerBuyMoney, String invoiceTitle, String invoiceContent, String userName, String regId, int regType, String regAddress, String regPhone, String depositBank, String uniqueSign, String secSkuPrice) {

        if (mView != null) {
            mView.showWaitDailog();
            apiService = new MallSettlementSubmitOrderApi();
            // The seckill variant takes the same 27 base parameters plus uniqueSign and
            // secSkuPrice; there is no separate seckill sku id here.
            apiService.buildSecKillSubmitParams(addressId, payId, shipId, invoiceId, isBill, buyNum, skuId, vouchersId, sprinceId, suppersonId, expressCoupons, cashCoupons, giftCash, enterpriseNo, greatValueCheckCode, invoiceType, supperId, isContinue, innerBuyMoney, invoiceTitle, invoiceContent, userName, regId, regType, regAddress, regPhone, depositBank, uniqueSign, secSkuPrice).executRequest(this);
        }
    }


    @Override
    public void onSuccess(SubmitOrderWrapper submitOrderWrapper, int tag) {
        if (mView != null) {
            // The wait dialog is not hidden on success; it stays open unless submitOrderSuc closes
            // it.
            mView.submitOrderSuc(submitOrderWrapper);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            // Reports the inherited tag field, which nothing in this class sets.
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
