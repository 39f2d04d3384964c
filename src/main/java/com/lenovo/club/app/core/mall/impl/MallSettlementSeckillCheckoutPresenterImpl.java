/*
 * Runs the older seckill checkout calculation that returns a SettlementOrder: checkout maps tagKey
 * to a numeric tag kept in the inherited tag field, sends the address, payment, shipping, invoice,
 * coupon and store choices through a new service, and the callbacks hide the wait dialog and show
 * the order or the error together with that tag.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementSeckillCheckoutContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementSeckillCheckoutService;
import com.lenovo.club.mall.beans.settlement.SettlementOrder;

public class MallSettlementSeckillCheckoutPresenterImpl extends BasePresenterImpl<MallSettlementSeckillCheckoutContract.View>
        implements MallSettlementSeckillCheckoutContract.Presenter, ActionCallbackListner<SettlementOrder> {


    @Override
    public void checkout(String addressId, String payId, String shipId, int invoiceId, int isBill, String skuId, String buyNum, String vouchersId, String sprinceId,
                         String expressCoupons, String cashCoupons, String giftCash, String storeId, String tagKey) {
        if (mView != null) {

            // The tag must be set before the request, because onSuccess and onFailure read it when
            // the response arrives.
            getRequestTag(tagKey);
            MallSettlementSeckillCheckoutService mallSettlementSeckillCheckoutService = new MallSettlementSeckillCheckoutService();
            mallSettlementSeckillCheckoutService.buildRequestParams(addressId, payId, shipId, invoiceId, isBill, skuId, buyNum, vouchersId, sprinceId, expressCoupons, cashCoupons, giftCash, storeId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SettlementOrder settlementOrder, int tag) {
        if (mView != null) {
            // Passes this.tag, not the shadowing tag parameter.
            mView.showSettlementOrder(settlementOrder, this.tag);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }


    private void getRequestTag(String tagKey) {

        // Empty keys, and any key outside the eight cases below, keep the tag from the previous
        // call; this switch has no giftCashCoupon case, so that key also keeps the old value.
        if (TextUtils.isEmpty(tagKey))
            return;

        switch (tagKey) {

            case "innerBuyMoney":
                this.tag = 2222;
                break;

            case "consigneeId":
                this.tag = 3333;
                break;

            case "couponCode":
                this.tag = 4444;
                break;

            case "couponids":
                this.tag = 5555;
                break;

            case "cashCoupon":
                this.tag = 6666;
                break;
            case "storeId":
                this.tag = 7777;
                break;
            case "storeNo":
                this.tag = 8888;
                break;
            case "happyBeanNum":
                this.tag = 1111;
                break;

        }
    }

}
