/*
 * Runs two kinds of cart-coupon request, the coupon list for a cart and choosing goods for a
 * coupon, and reports both through the same showCouponList and showError calls. The inherited tag
 * field records which kind a response belongs to, set when a request is sent and set again by the
 * wrapper from listenerFor when its answer arrives. A wait dialog is shown before each request and
 * hidden on either outcome.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallCartItemCouponContact;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCartCouponListApiService;
import com.lenovo.club.mall.beans.cart.CartItemCouponsWrapper;

public class MallCartItemCouponPresenterImpl extends BasePresenterImpl<MallCartItemCouponContact.View>
        implements MallCartItemCouponContact.presenter, ActionCallbackListner<CartItemCouponsWrapper> {
    /**
     * Values stored in tag to mark the request kind; the view receives them with every result or
     * error.
     */
    public static final int GET_COUPON_LIST = 1;
    public static final int CHOOSE_GOODS = 2;

    /**
     * Overwritten on each request, so it refers only to the most recently sent one.
     */
    private MallCartCouponListApiService mApiService;

    @Override
    public void onFailure(ClubError error) {
        // Reached through the listenerFor wrapper, so tag already names the failed request kind
        // when showError reads it.
        if (mView == null) return;
        mView.hideWaitDailog();
        mView.showError(error, tag);
    }

    @Override
    public void onSuccess(CartItemCouponsWrapper data, int what) {
        if (mView == null) return;
        mView.hideWaitDailog();
        // Requests answer through listenerFor, which sets tag back to the type each was sent with.
        mView.showCouponList(data, tag);
    }

    @Override
    public void getCouponList(String cartId) {
        if (mView == null) return;
        // Set before sending so tag matches the request in flight even before any answer comes
        // back.
        tag = GET_COUPON_LIST;
        mView.showWaitDailog();
        mApiService = new MallCartCouponListApiService();
        // A wrapper, not this, receives the answer so the request kind travels with it.
        mApiService.buildGetListParams(cartId)
                .executRequest(listenerFor(GET_COUPON_LIST));
    }

    @Override
    public void chooseGoods(String cartId, boolean checked, String couponCode) {
        if (mView == null) return;
        tag = CHOOSE_GOODS;
        mView.showWaitDailog();
        mApiService = new MallCartCouponListApiService();
        // checked and couponCode go to the service builder as given; this class does not validate
        // them.
        mApiService.buildChooseGoods(cartId, checked, couponCode).executRequest(listenerFor(CHOOSE_GOODS));
    }

    /**
     * Builds a callback that captures one request kind and writes it to tag before delegating to
     * this presenter's own onSuccess or onFailure; tag keeps that value afterwards until another
     * request or answer changes it.
     */
    private ActionCallbackListner<CartItemCouponsWrapper> listenerFor(final int type) {
        return new ActionCallbackListner<CartItemCouponsWrapper>() {
            @Override
            public void onSuccess(CartItemCouponsWrapper data, int what) {
                tag = type;
                MallCartItemCouponPresenterImpl.this.onSuccess(data, what);
            }

            @Override
            public void onFailure(ClubError error) {
                tag = type;
                MallCartItemCouponPresenterImpl.this.onFailure(error);
            }
        };
    }

}
