/*
 * Presenter that submits the checkout form and shows the NewSettlementOrder the server returns.
 * checkout first turns the name of the field the user changed into a numeric tag, then sends a new
 * MallSettlementCheckoutNewService request. verifyShoppingCart sends the same request with only
 * the user and cart filled in. Both callbacks pass the stored tag to the view, so it can tell
 * which change produced the order or the error.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementCheckoutNewContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementCheckoutNewService;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

public class MallSettlementCheckoutNewPresenterImpl extends
        BasePresenterImpl<MallSettlementCheckoutNewContract.View> implements
        MallSettlementCheckoutNewContract.Presenter, ActionCallbackListner<NewSettlementOrder> {

    @Override
    public void checkout(String userId, String cartId, String addId, int payType, int sendType,
        String couponId, String storeNo, String invoiceId, String consigneeId,
        String cashCoupon, String register, boolean isUseBean,String requestKey,String value,String giftCashCoupon) {
        if (mView != null) {
            // Sets the tag before sending so that both callbacks read the tag for this request.
            getRequestTag(requestKey);
            MallSettlementCheckoutNewService mallSettlementCheckoutNewService = new MallSettlementCheckoutNewService();
            mallSettlementCheckoutNewService.buildRequestParams(
                    userId, cartId, addId, payType, sendType, couponId, storeNo, invoiceId,
                    consigneeId, cashCoupon, register, isUseBean,value,giftCashCoupon).executRequest(this);
        }
    }

    @Override
    public void verifyShoppingCart(String userId, String cartId) {
        if (mView != null) {
            mView.showWaitDailog();
            MallSettlementCheckoutNewService mallSettlementCheckoutNewService = new MallSettlementCheckoutNewService();
            // Every other field gets a neutral value: address id "0", pay and send type 0, the
            // remaining strings empty and bean use off. No tag is chosen, so the view sees
            // whatever tag the previous call left.
            mallSettlementCheckoutNewService.buildRequestParams(
                    userId, cartId, "0", 0, 0, "", "", "", "",
                    "", "", false, "", "").executRequest(this);
        }
    }

    @Override
    public void onSuccess(NewSettlementOrder object, int tag) {
        if (mView != null) {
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

    private void getRequestTag( String key){
        // A null or empty key leaves the tag unchanged.
        if (TextUtils.isEmpty(key)){
            return;
        }
        // Maps each field name to its tag, for example "storeNo" to 8888; the switch has no
        // default, so a key that is not listed keeps the earlier tag.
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
            // Both coupon keys share tag 6666, so the view cannot tell them apart.
            case "newCashCoupon":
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


        }
    }
}
