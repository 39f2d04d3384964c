/*
 * Runs a seckill checkout calculation: checkout first maps the tagKey naming the changed field to
 * a numeric tag stored in the inherited tag field, then sends all order choices through a new
 * service with this presenter as listener. Both callbacks hide the wait dialog; success hands the
 * view the new settlement order with that stored tag and failure hands it the error with the same
 * tag, so the view can tell which change produced the response.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementSeckillCheckoutNewContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementSeckillCheckoutNewService;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

public class MallSettlementSeckillCheckoutNewPresenterImpl extends BasePresenterImpl<MallSettlementSeckillCheckoutNewContract.View>
        implements MallSettlementSeckillCheckoutNewContract.Presenter, ActionCallbackListner<NewSettlementOrder> {


    @Override
    public void checkout(String addressId, String payId, String shipId, int invoiceId, int isBill, String skuId, String buyNum, String vouchersId,
                         String sprinceId, String expressCoupons, String cashCoupons, String giftCash, String storeId, String tagKey, String uniqueSign) {
        if (mView != null) {

            // Must run before the request is sent, since the callbacks read the tag it sets;
            // tagKey itself is not passed to the service.
            getRequestTag(tagKey);

            MallSettlementSeckillCheckoutNewService mallSettlementSeckillCheckoutNewService = new MallSettlementSeckillCheckoutNewService();
            mallSettlementSeckillCheckoutNewService.buildRequestParams(addressId, payId, shipId, invoiceId, isBill, skuId, buyNum, vouchersId, sprinceId, expressCoupons, cashCoupons, giftCash, storeId, uniqueSign).executRequest(this);
        }
    }

    @Override
    public void onSuccess(NewSettlementOrder newSettlementOrder, int tag) {

        if (mView != null) {
            // Uses this.tag, the value set by getRequestTag, because the callback's tag parameter
            // shadows the field.
            mView.showNewSettlementOrder(newSettlementOrder,this.tag);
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

        // A null or empty key, or any key not listed below, leaves the previous tag in place, so a
        // value from an earlier checkout carries over; for example after a "storeId" call an
        // unknown key still reports 7777.
        if(TextUtils.isEmpty(tagKey))
            return;

        switch (tagKey){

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
            case "giftCashCoupon":
                this.tag = 9999;
                break;
            case "happyBeanNum":
                this.tag = 1111;
                break;

        }
    }

}
