/*
 * Loads the user-center buttons by showing a cached copy first, then fetching from the network.
 * getUserCenterBtns shows the wait dialog and any cached UserCenterBtns, then starts a
 * UserCenterBtnsApiService request with this presenter as the callback. onSuccess shows the fresh
 * data and caches it. onFailure hides the dialog and reports the error.
 */
package com.lenovo.club.app.core.idbanner.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.idbanner.UserConterBtnsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.banner.UserCenterBtnsApiService;
import com.lenovo.club.common.UserCenterBtns;

public class UserCenterBtnsPresenterImpl extends BasePresenterImpl<UserConterBtnsContract.View> implements UserConterBtnsContract.Presenter,ActionCallbackListner<UserCenterBtns> {

	/**
	 * The key is fixed, so each presenter class keeps a single cached copy.
	 */
	private final String IDX_UC_BTNS_CACHE_KEY = this.getClass().getSimpleName()+"IDX_UC_BTNS_CACHE_KEY";
	@Override
	public void getUserCenterBtns() {
		if(mView!=null) {
			mView.showWaitDailog();
			if(isCacheAvaliable()){
				UserCenterBtns cache = getCacheData(IDX_UC_BTNS_CACHE_KEY, UserCenterBtns.class);
				if(cache!=null){
					mView.showUserCenterBtns(cache);
				}
			}
			// The request runs whether or not a cached copy was shown.
			new UserCenterBtnsApiService().executRequest(this);
		}
	}



	@Override
	public void onSuccess(UserCenterBtns data, int type) {
		if(mView!=null) {
			// The fresh data replaces whatever the cache showed; it is saved only after the view
			// has it.
			mView.showUserCenterBtns(data);
			mView.hideWaitDailog();
			if(isCacheAvaliable()){
				saveCacheData(IDX_UC_BTNS_CACHE_KEY,data);
			}
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView!=null) {
			mView.hideWaitDailog();
			mView.showError(error,tag);
		}
	}
}
