/*
 * Binds a coupon code to a cart for a user, showing a wait dialog while the request runs and
 * hiding it on either outcome before passing the BindCouponResult or the error to the view. The
 * presenter is its own callback and does nothing when no view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallCartBindCouponContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCartBindCouponApiService;
import com.lenovo.club.mall.beans.cart.BindCouponResult;

/**
 * 购物车
 */
public class MallCartBindCouponPresenterImpl extends BasePresenterImpl<MallCartBindCouponContract.View> implements MallCartBindCouponContract.Presenter, ActionCallbackListner<BindCouponResult> {

    /**
     * Replaced by a new service on each bindCoupon call; only the latest request is referenced
     * here.
     */
    private MallCartBindCouponApiService mApiService;

    @Override
    public void onSuccess(BindCouponResult result, int what) {
        if (mView == null) return;
        // Here the dialog is hidden before the result is delivered, so the view can open new UI
        // from requestBindCouponResult.
        mView.hideWaitDailog();
        mView.requestBindCouponResult(result);

    }

    @Override
    public void onFailure(ClubError error) {
        if (mView == null) return;
        mView.hideWaitDailog();
        mView.showError(error, tag);
    }

    @Override
    public void bindCoupon(String userId, String couponCode, String cartId) {
        if (mView == null) return;
        // Shown before the request starts, so every path through onSuccess or onFailure with a
        // view attached closes it again.
        mView.showWaitDailog();
        mApiService = new MallCartBindCouponApiService();
        // The third argument is always the service's VALUE_CART constant, so this presenter can
        // only bind in the cart context.
        mApiService.buildParams(userId, couponCode, MallCartBindCouponApiService.VALUE_CART, cartId)
                .executRequest(MallCartBindCouponPresenterImpl.this);
    }

}
