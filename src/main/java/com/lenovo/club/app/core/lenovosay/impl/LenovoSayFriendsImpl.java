/*
 * Requests a page of a user's friends through LenovoSayFriendsApi and acts as its callback. It
 * returns at once when no view is attached. Otherwise it sets the tag, shows a wait dialog and
 * sends the request. Each callback hides the dialog, then forwards the result or the error.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.LenovoSayFriendsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.friend.LenovoSayFriendsApi;
import com.lenovo.club.friend.LenovoSayFriends;

public class LenovoSayFriendsImpl extends BasePresenterImpl<LenovoSayFriendsContract.View>
		implements LenovoSayFriendsContract.Presenter, ActionCallbackListner<LenovoSayFriends> {
	@Override
	public void onSuccess(LenovoSayFriends result, int requestCode) {
		if(mView != null) {
			mView.hideWaitDailog();
			// The dialog is hidden before the list is handed over.
			mView.showLenovoSayFriends(result);
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView != null) {
			mView.hideWaitDailog();
			// Reports the error under the tag set in getLenovoSayFriends, which is 12 once that
			// method has run with a view.
			mView.showError(error, tag);
		}
	}

	@Override
	public void getLenovoSayFriends(long userId, int pageSize, int pageIndex) {
		if(mView == null) return;
		// Setting the tag before sending makes a failure of this request report tag 12.
		tag = 12;
		mView.showWaitDailog();
		// userId, pageSize and pageIndex go to the API unchanged, with no range check here.
		new LenovoSayFriendsApi().buildRequestParams(userId, pageSize, pageIndex).executRequest(this);
	}
}
