/*
 * Pairs a View that is handed a BindCouponResult with a Presenter taking couponNo, skuId and
 * activityId strings, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.BindCouponResult;

public interface MallCartBindCouponContract {

    /**
     * 绑定优惠券UI
     */
    interface View extends BaseContract.BaseView {

        void requestBindCouponResult(BindCouponResult bindCouponResult);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void bindCoupon(String couponNo, String skuId, String activityId);
    }
}
