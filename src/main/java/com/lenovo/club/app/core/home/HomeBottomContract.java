/*
 * Contract through which a presenter fetches CommonBottoms for a recommend type and a flow type
 * and hands them to the view's updateBottom.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.CommonBottoms;

public interface HomeBottomContract {

	interface View extends BaseContract.BaseView {

		void updateBottom(CommonBottoms bottom);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void getCommonBottom(int recommendType, int flowType);

	}

}
