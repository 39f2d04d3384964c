/*
 * Pairs a presenter that marks a message read by type and id with a view that receives the
 * SayMsgReadStatusResult.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.SayMsgReadStatusResult;

public interface LenovoSayMsgUpdateContract {

	interface View extends BaseContract.BaseView {
		void showUpdateStatus(SayMsgReadStatusResult statusResult);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void updateReadStatus(long type, long id);
	}
}
