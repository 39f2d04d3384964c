/*
 * Pairs a View that receives a CouponStatusWrapper with a Presenter taking one couponId string,
 * bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.CouponStatusWrapper;

public interface MallCartCouponDisplayContract {

	/**
	 * 优惠券记录使用状态UI
	 */
	interface View extends BaseContract.BaseView {

		void syncCouponStatus(CouponStatusWrapper couponStatusWrapper);

	}

	interface Presenter extends BaseContract.BasePresenter<View> {

		public void checkCouponStatus(String couponId);

	}

}
