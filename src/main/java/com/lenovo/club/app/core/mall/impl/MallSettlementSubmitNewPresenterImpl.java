/*
 * Submits settlement orders, either normal or seckill: each submit method shows the wait dialog,
 * replaces the stored api object with a new one, builds the parameter set for its order kind and
 * sends it with this presenter as listener. Both kinds share one onSuccess, which hands the submit
 * result to the view, and one onFailure, which hides the dialog and shows the error with the
 * inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementSubmitOrderNewContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementSubmitOrderNewApi;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;

public class MallSettlementSubmitNewPresenterImpl extends BasePresenterImpl<MallSettlementSubmitOrderNewContract.View> implements MallSettlementSubmitOrderNewContract.Presenter, ActionCallbackListner<SubmitOrderWrapper> {


    /**
     * Holds only the latest request's api object; each submit call overwrites it, so an earlier
     * request is no longer referenced here.
     */
    private MallSettlementSubmitOrderNewApi apiService;

    @Override
    public void submitOrder(String addressId, String payId, String shipId, String invoiceId, int isBill, int buyNum, String skuId, String vouchersId, String sprinceId, String suppersonId,
                            String expressCoupons, String cashCoupons, String giftCash, String enterpriseNo, String greatValueCheckCode, String invoiceType, String supperId, int isContinue, String innerBuyMoney, String invoiceTitle,
                            String invoiceContent, String userName, String regId, int regType, String regAddress, String regPhone, String depositBank, boolean isPickUp, String freeManJsonStr, String uniqueSign) {

        // With no view attached nothing is shown or sent, and the stored api object stays
        // unchanged.
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new MallSettlementSubmitOrderNewApi();
            // Normal orders carry the pick-up flag, which the seckill variant does not take.
            apiService.buildSubmitParams(addressId, payId, shipId, invoiceId, isBill, buyNum, skuId, vouchersId,
                    sprinceId, suppersonId, expressCoupons, cashCoupons, giftCash, enterpriseNo, greatValueCheckCode,
                    invoiceType, supperId, isContinue, innerBuyMoney, invoiceTitle, invoiceContent, userName, regId,
                    regType, regAddress, regPhone, depositBank, isPickUp, freeManJsonStr, uniqueSign).executRequest(this);
        }
    }

    @Override
    public void submitSecKillOrder(String addressId, String payId, String shipId, String invoiceId, int isBill, int buyNum,
                                   String skuId, String vouchersId, String sprinceId, String suppersonId,
                                   String expressCoupons, String cashCoupons, String giftCash, String enterpriseNo, String greatValueCheckCode,
                                   String invoiceType, String supperId, int isContinue, String innerBuyMoney, String invoiceTitle,
                                   String invoiceContent, String userName, String regId, int regType, String regAddress,
                                   String regPhone, String depositBank, String freeManJsonStr, String uniqueSign, String secSkuId, String secSkuPrice) {

        if (mView != null) {
            mView.showWaitDailog();
            apiService = new MallSettlementSubmitOrderNewApi();
            // Seckill orders add the seckill sku id and price after uniqueSign and have no pick-up
            // flag.
            apiService.buildSecKillSubmitParams(addressId, payId, shipId, invoiceId, isBill, buyNum, skuId, vouchersId,
                    sprinceId, suppersonId, expressCoupons, cashCoupons, giftCash, enterpriseNo, greatValueCheckCode,
                    invoiceType, supperId, isContinue, innerBuyMoney, invoiceTitle, invoiceContent, userName, regId,
                    regType, regAddress, regPhone, depositBank, freeManJsonStr, uniqueSign, secSkuId, secSkuPrice).executRequest(this);
        }
    }


    @Override
    public void onSuccess(SubmitOrderWrapper submitOrderWrapper, int tag) {
        if (mView != null) {
            // Success does not hide the wait dialog here; it stays open unless submitOrderSuc
            // closes it.
            mView.submitOrderSuc(submitOrderWrapper);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // tag is the inherited field; neither submit method sets it, so the view gets whatever
            // value it already holds.
            mView.showError(error, tag);
        }
    }
}
