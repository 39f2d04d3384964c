/*
 * Declares the view and presenter pair for user-center buttons: calling getUserCenterBtns starts a
 * load, and the result reaches the view through showUserCenterBtns.
 */
package com.lenovo.club.app.core.idbanner;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.UserCenterBtns;

public interface UserConterBtnsContract {
	 interface View extends BaseContract.BaseView {

		 void showUserCenterBtns(UserCenterBtns obj);

	 }


	 interface Presenter extends BaseContract.BasePresenter<View> {

		 void getUserCenterBtns();
	 }



}
