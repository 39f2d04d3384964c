/*
 * Pairs a View that receives a CartItemCouponsWrapper plus an int numberOfNew with a
 * lowercase-named presenter interface offering coupon listing and goods selection.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.CartItemCouponsWrapper;

public interface MallCartItemCouponContact {

    /**
     * 购物车优惠券
     */
    interface View extends BaseContract.BaseView {

        void showCouponList(CartItemCouponsWrapper cartItemCouponsWrapper, int numberOfNew);
    }

    interface presenter extends BaseContract.BasePresenter<View> {

        void getCouponList(String cartId);

        /**
         * Here quantity is passed as a String, not an int.
         */
        void chooseGoods(String cartId, boolean checked, String quantity);
    }
}
