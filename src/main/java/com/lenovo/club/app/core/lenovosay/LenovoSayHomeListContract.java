/*
 * Pairs a presenter that loads a page of the post list with a view that receives AllSayItems and
 * supplies the key used for caching it.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.AllSayItems;

public interface LenovoSayHomeListContract {

	interface View extends BaseContract.BaseView {
		String getCacheKey();
		void showSayHomeList(AllSayItems sayList);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void getSayHomeList(long userId, long lastId, int type, int pageSize, int pageIndex, boolean from);
	}

}
