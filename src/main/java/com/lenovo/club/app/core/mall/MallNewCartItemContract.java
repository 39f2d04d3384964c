/*
 * Pairs a View that has five NewCartResult callbacks with a Presenter offering fetch, two
 * checkItem overloads, delete and quantity update, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.NewCartResult;

public interface MallNewCartItemContract {

	/**
	 * 购物车列表页UI
	 */
	interface View extends BaseContract.BaseView {

		void showCartItems(NewCartResult cartResult);

		void cartItemCheckSuccess(NewCartResult cartResult);

		/**
		 * Unlike cartItemCheckSuccess, this callback also takes a boolean alongside the result.
		 */
		void cartItemEditCheckSuccess(NewCartResult cartResult, boolean b);

		void cartItemDeleteSuccess(NewCartResult cartResult);

		void cartItemUpdateSuccess(NewCartResult cartResult);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {

		public void getCart();

		public void checkItem(String checkParams, boolean isEditCheck);

		/**
		 * Three-argument overload; a call with a String and a single boolean resolves to the
		 * two-argument version instead.
		 */
		public void checkItem(String checkParams, boolean isCheck, boolean isSaveChecked);

		public void deleteItemCart(String deleteParams, String itemIds, String pids);

		// 修改商品个数
		// quantity    修改后的个数
		// localIndex  当前项的位置
		public void udpateItemQuantity(String cartId, int quantity, String cartServiceListId, int localIndex, boolean isScrollView);

	}
}
