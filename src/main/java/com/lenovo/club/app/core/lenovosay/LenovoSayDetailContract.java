/*
 * Pairs a presenter that loads one post by its string id with a view that receives the SayDetail.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.SayDetail;

public interface LenovoSayDetailContract {

	interface View extends BaseContract.BaseView {
		void showDetail(SayDetail sayDetail);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void getSayDetail(String sayId);
	}
	
}
