/*
 * Pairs a presenter that requests one page of a user's friends with a view that receives the
 * LenovoSayFriends result.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.friend.LenovoSayFriends;

public interface LenovoSayFriendsContract {

	interface View extends BaseContract.BaseView {
		void showLenovoSayFriends(LenovoSayFriends friends);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void getLenovoSayFriends(long userId, int pageSize, int pageIndex);
	}

}
