/*
 * Pairs a presenter that pages a user's timeline by creation id bounds and page size with a view
 * receiving AllSayItems.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.AllSayItems;

public interface LenovoSayTimeLineContract {

	interface View extends BaseContract.BaseView {
		void showTimeLine(AllSayItems sayTimeLine);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void getSayTimeLine(long userId, long createId, long lastcreateId, int pageSize);
	}

}
