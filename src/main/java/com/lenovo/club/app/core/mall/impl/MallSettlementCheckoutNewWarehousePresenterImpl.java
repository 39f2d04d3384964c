/*
 * Presenter for a warehouse checkout that sends the same order fields as
 * MallSettlementCheckoutNewPresenterImpl plus a check code, a check type and enterprise points.
 * checkout sets a tag from the name of the field that changed, then sends a new
 * MallSettlementCheckoutNewWarehouseService request with itself as callback. onSuccess and
 * onFailure give the view that stored tag along with the order or the error.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementCheckoutNewWarehouseContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementCheckoutNewWarehouseService;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

public class MallSettlementCheckoutNewWarehousePresenterImpl extends
        BasePresenterImpl<MallSettlementCheckoutNewWarehouseContract.View> implements
        MallSettlementCheckoutNewWarehouseContract.Presenter, ActionCallbackListner<NewSettlementOrder> {

    @Override
    public void checkout(String userId, String cartId, String addId, int payType, int sendType,
                         String couponId, String storeNo, String invoiceId, String consigneeId,
                         String cashCoupon, String register, boolean isUseBean, String requestKey, String value, String giftCashCoupon, String checkCode, int checkType, String enterprisePoints) {
        if (mView != null) {
            // Sets the tag before sending so that both callbacks read the tag for this request.
            getRequestTag(requestKey);
            MallSettlementCheckoutNewWarehouseService mallSettlementCheckoutNewService = new MallSettlementCheckoutNewWarehouseService();
            mallSettlementCheckoutNewService.buildRequestParams(
                    userId, cartId, addId, payType, sendType, couponId, storeNo, invoiceId,
                    consigneeId, cashCoupon, register, isUseBean, value, giftCashCoupon, checkCode, checkType, enterprisePoints)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(NewSettlementOrder object, int tag) {
        if (mView != null) {
            // Uses the stored tag; the tag the callback passes in is ignored.
            mView.showNewSettlementOrder(object, this.tag);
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

    private void getRequestTag(String key) {
        // A null or empty key keeps the previous tag, whereas an unknown key falls to the default
        // below.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Besides the keys MallSettlementCheckoutNewPresenterImpl handles, maps spConsigneeId to
        // 1211, invoiceType to 1212, enterprisePoints to 1216 and greatValueCheckCode to 1217.
        switch (key) {
            case "consigneeId":
                tag = 3333;
                break;
            case "storeNo":
                tag = 8888;
                break;
            case "couponCode":
                tag = 4444;
                break;
            case "storeId":
                tag = 7777;
                break;
            case "cashCoupon":
                tag = 6666;
                break;
            case "happyBeanNum":
                tag = 1111;
                break;
            case "innerBuyMoney":
                tag = 2222;
                break;
            case "couponids":
                tag = 5555;
                break;
            case "giftCashCoupon":
                tag = 9999;
                break;
            case "spConsigneeId":
                tag = 1211;
                break;
            case "invoiceType":
                tag = 1212;
                break;
            case "enterprisePoints":
                tag = 1216;
                break;
            case "greatValueCheckCode":
                tag = 1217;
                break;
            // Any key that is not listed, for example "newCashCoupon", resets the tag to 1000
            // rather than keeping the last one.
            default:
                tag = 1000;
                break;
        }
    }
}
