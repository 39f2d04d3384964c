/*
 * Declares the callbacks a screen implements to receive a User and a CoinsDetail, plus the error
 * code 1003.
 */
package com.lenovo.club.app.core.imall.view;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.imall.bean.CoinsDetail;
import com.lenovo.club.imall.bean.User;

public interface CoinsView extends BaseView {

	public final int GET_USER_COINS_FAILED = 1003;

	public void showUserCoins(User userinfo);

	public void showCoinsList(CoinsDetail coinsListBean);

}
