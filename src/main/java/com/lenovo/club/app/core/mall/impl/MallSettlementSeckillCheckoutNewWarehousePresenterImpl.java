/*
 * Runs a warehouse variant of the seckill checkout calculation: checkout translates tagKey into a
 * numeric tag in the inherited tag field, then builds a request from the order choices, enterprise
 * number, check code, invoice type and continuation flag and sends it with this presenter as
 * listener. Both callbacks hide the wait dialog and report either the new settlement order or the
 * error to the view together with that tag.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementSeckillCheckoutNewWarehouseContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementSeckillCheckoutNewWarehouseService;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

public class MallSettlementSeckillCheckoutNewWarehousePresenterImpl extends BasePresenterImpl<MallSettlementSeckillCheckoutNewWarehouseContract.View>
        implements MallSettlementSeckillCheckoutNewWarehouseContract.Presenter, ActionCallbackListner<NewSettlementOrder> {


    @Override
    public void checkout(String addressId, String payId, String shipId, int invoiceId, int isBill, String skuId, String buyNum, String vouchersId,
                         String sprinceId, String expressCoupons, String cashCoupons, String giftCash, String enterpriseNo, String tagKey,
                         String greatValueCheckCode, String invoiceType, String supperId, int isContinue, String innerBuyType) {

        if (mView != null) {

            // Sets the tag before the request goes out; both callbacks read it later, so the view
            // learns which changed field triggered this recalculation.
            getRequestTag(tagKey);
            MallSettlementSeckillCheckoutNewWarehouseService carriageApi = new MallSettlementSeckillCheckoutNewWarehouseService();
            // tagKey is not among the request parameters; it only decides the tag reported back.
            carriageApi.buildRequestParams(addressId, payId, shipId, invoiceId, isBill, skuId, buyNum, vouchersId, sprinceId,
                    expressCoupons, cashCoupons, giftCash, enterpriseNo, greatValueCheckCode, invoiceType, supperId, isContinue, innerBuyType).executRequest(this);
        }

    }

    @Override
    public void onSuccess(NewSettlementOrder newSettlementOrder, int tag) {
        if (mView != null) {
            // Reports this.tag, the value chosen by getRequestTag, not the callback's own tag
            // argument.
            mView.showNewSettlementOrder(newSettlementOrder, this.tag);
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

        // A null or empty key returns early and keeps the previous tag, unlike an unknown key,
        // which falls to the default below.
        if (TextUtils.isEmpty(tagKey))
            return;

        switch (tagKey) {

            case "innerBuyMoney":
                this.tag = 2222;
                break;
            case "consigneeId":
                this.tag = 3333;
                break;
            case "spConsigneeId":
                this.tag = 1211;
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
            case "invoiceType":
                this.tag = 1212;
                break;
            case "enterprisePoints":
                this.tag = 1216;
                break;
            case "greatValueCheckCode":
                this.tag = 1217;
                break;
            // Any key not matched above, a misspelled one for instance, resets the tag to 1000
            // instead of keeping the old value.
            default:
                this.tag = 1000;
                break;

        }
    }
}
