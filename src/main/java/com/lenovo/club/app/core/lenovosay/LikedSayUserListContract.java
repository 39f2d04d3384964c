/*
 * Pairs a presenter that pages the users who liked a post with a view that receives the LikedUsers
 * result.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.LikedUsers;

public interface LikedSayUserListContract {

	interface View extends BaseContract.BaseView {
		void showLikedUserList(LikedUsers likedUsers);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void getLikedUserList(long sayId, long userId, int pageSize);
	}

}
