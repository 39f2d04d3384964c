/*
 * Runs the checkout request for the V3 checkout screen and routes the result back to its view.
 * checkout first turns the caller's sendId into a numeric tag stored on the presenter, then builds
 * and fires a MallCheckoutV3ApiService request with this presenter as callback. onSuccess and
 * onFailure both report that stored tag, so the view can tell which field change triggered the
 * reload. The tag lives in a single field, so a second checkout started before the first answers
 * replaces it, and both responses then carry the later tag.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallCheckoutV3Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCheckoutV3ApiService;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

import java.util.Map;

public class MallCheckoutV3PresenterImpl extends BasePresenterImpl<MallCheckoutV3Contract.View> implements MallCheckoutV3Contract.Presenter,ActionCallbackListner<NewSettlementOrder> {

    @Override
    public void onSuccess(NewSettlementOrder newSettlementOrder, int requestId) {
        if (mView != null){
            // The requestId passed in by the service is not used; the view gets the tag computed
            // from sendId in checkout.
            mView.showNewSettlementOrder(newSettlementOrder,this.tag);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showError(error,this.tag);
        }
    }

    /**
     * 获取请求标识用以在同一界面下区分不同请求事件
     *
     * @param sendId
     */
    private void getRequestTag(String sendId){
        // An empty or null sendId leaves tag untouched, so the response carries whatever tag an
        // earlier checkout set.
        if (TextUtils.isEmpty(sendId)){
            return;
        }
        // Each listed sendId maps to its own fixed code that the view matches against; for example
        // sendId "storeId" sets tag 7777, so the result of that reload arrives at
        // showNewSettlementOrder with requestId 7777.
        switch (sendId){
            case "happyBeanNum":
                this.tag = 1111;
                break;
            case "innerBuyMoney":
                this.tag = 2222;
                break;
            case "cashCoupon":
                this.tag = 6666;
                break;
            case "invoiceType":
                this.tag = 1212;
                break;
            case "spConsigneeId":
                this.tag = 1211;
                break;
            case "ruleCashCoupon":
                this.tag = 1213;
                break;
            case "lingQuanGouCouponIds":
                this.tag = 1214;
                break;
            case "timeLimitedRedPocket":
                this.tag = 1215;
                break;
            case "enterprisePoints":
                this.tag = 1216;
                break;
            case "greatValueCheckCode":
                this.tag = 1217;
                break;
            case "newCashCoupon":
                this.tag = 1218;
                break;
            case "serviceReselect":
                this.tag = 1219;
                break;
            case "localOmoRefreshKey":
                this.tag = 1221;
                break;
            case "omoType":
                this.tag = 1220;
                break;
            case "cashCouponCollection":
                this.tag = 1222;
                break;
            case "huiXiangPoints":
                this.tag = 1223;
                break;
            case "giftCashCoupon":
                this.tag = 9999;
                break;
            case "couponCode":
                this.tag = 4444;
                break;
            case "couponids":
                this.tag = 5555;
                break;
            case "consigneeId":
                this.tag = 3333;
                break;
            case "storeNo":
                this.tag = 8888;
                break;
            case "storeId":
                this.tag = 7777;
                break;
            // Any non-empty sendId not listed above falls back to 1000.
            default:
                this.tag = 1000;
                break;
        }
    }

    /**
     * 下单接口
     *
     * @param params
     * @param sendId
     */
    @Override
    public void checkout(Map<String,String> params, String sendId) {
        // With no view attached nothing is sent and the tag keeps its previous value.
        if (mView != null){
            // The tag must be set before the request is fired, because the callbacks read it only
            // when the response arrives.
            getRequestTag(sendId);
            MallCheckoutV3ApiService apiService = new MallCheckoutV3ApiService();
            apiService.buildCheckoutParams(params).executRequest(this);
        }
    }
}
