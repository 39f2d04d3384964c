/*
 * Pairs a presenter that requests a page of dynamic messages by size and index with a view that
 * receives the SayDynamicList.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.SayDynamicList;

public interface LenovoSayMsgDynamicContract {

	interface View extends BaseContract.BaseView {
		void showLenovoSayDynamic(SayDynamicList dynamicList);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void getLenovoSayDynamic(int pageSize, int pageIndex);
	}

}
