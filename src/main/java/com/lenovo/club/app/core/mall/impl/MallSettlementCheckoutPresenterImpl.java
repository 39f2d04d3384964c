/*
 * Presenter for a checkout that sends the order form and shows the resulting SettlementOrder.
 * checkout maps the name of the changed field to a tag, then sends a new
 * MallSettlementCheckoutService request with itself as callback. Both callbacks give the view that
 * tag along with the order or the error. It sends no bean, gift coupon or value fields.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementCheckoutContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementCheckoutService;
import com.lenovo.club.mall.beans.settlement.SettlementOrder;

public class MallSettlementCheckoutPresenterImpl extends
        BasePresenterImpl<MallSettlementCheckoutContract.View> implements
        MallSettlementCheckoutContract.Presenter, ActionCallbackListner<SettlementOrder> {

    @Override
    public void checkout(String userId, String cartId, String addId, int payType, int sendType,
        String couponId, String storeNo, String invoiceId, String consigneeId,
        String cashCoupon, String register,String requestKey) {
        if (mView != null) {
            // The requestKey only picks the tag and is not itself sent with the request.
            getRequestTag(requestKey);
            MallSettlementCheckoutService mallSettlementCheckoutService = new MallSettlementCheckoutService();
            mallSettlementCheckoutService.buildRequestParams(
                    userId, cartId, addId, payType, sendType, couponId, storeNo, invoiceId,
                    consigneeId, cashCoupon, register).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SettlementOrder object, int tag) {
        if (mView != null) {
            // The stored tag tells the view which field change this order answers.
            mView.showSettlementOrder(object, this.tag);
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

    private void getRequestTag( String key){
        // A null or empty key leaves the tag unchanged.
        if (TextUtils.isEmpty(key)){
            return;
        }
        // Eight keys are mapped, for example "couponCode" to 4444; the switch has no default, so
        // any other key keeps the tag from the last call.
        switch (key){
            case  "consigneeId":
                tag= 3333;
                break;
            case  "storeNo":
                tag= 8888;
                break;
            case  "couponCode":
                tag= 4444;
                break;
            case  "storeId":
                tag= 7777;
                break;
            case  "cashCoupon":
                tag= 6666;
                break;
            case  "happyBeanNum":
                tag= 1111;
                break;
            case  "innerBuyMoney":
                tag= 2222;
                break;
            case  "couponids":
                tag= 5555;
                break;
        }
    }
}
