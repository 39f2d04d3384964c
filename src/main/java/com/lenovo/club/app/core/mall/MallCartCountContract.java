/*
 * Pairs a View that receives a NewMallCount with a Presenter whose only call takes no arguments,
 * bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.NewMallCount;

public interface MallCartCountContract {

	/**
	 * 购物车商品数量UI
	 */
	interface View extends BaseContract.BaseView {

		void showResult(NewMallCount mallCount);

	}

	interface Presenter extends BaseContract.BasePresenter<View> {

		public void getNewGoodsNum();

	}

}
