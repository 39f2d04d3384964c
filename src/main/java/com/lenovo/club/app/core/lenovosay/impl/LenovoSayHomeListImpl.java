/*
 * Loads a page of the post list through LenovoSayHomeListApi, with an optional cache keyed by the
 * view's getCacheKey. Before the network request, a non-refresh call shows any cached list at
 * once. A successful reply is then saved to the cache under the same key and shown, replacing the
 * cached list. Cache storage and lookup come from BasePresenterImpl.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.LenovoSayHomeListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.LenovoSayHomeListApi;
import com.lenovo.club.lenovosay.AllSayItems;

public class LenovoSayHomeListImpl extends BasePresenterImpl<LenovoSayHomeListContract.View> implements LenovoSayHomeListContract.Presenter, ActionCallbackListner<AllSayItems> {

	@Override
	public void onSuccess(AllSayItems SayHomeList, int requestCode) {
		if(mView != null) {
			mView.hideWaitDailog();
			// The key is read again on each reply; if it is empty or null, nothing is cached.
			String cacheKey = mView.getCacheKey();

			// Saves only when caching is available and a key exists. For example, with key "home"
			// and caching enabled, every successful page overwrites the cached entry.
			if(isCacheAvaliable() && !TextUtils.isEmpty(cacheKey))
				saveCacheData(cacheKey, SayHomeList);

			// The fresh data is shown after saving, so a cached list shown earlier is replaced by
			// this one.
			mView.showSayHomeList(SayHomeList);
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView != null) {
			mView.hideWaitDailog();
			mView.showError(error, tag);
		}
	}

	@Override
	public void getSayHomeList(long userId, long lastId, int type, int pageSize, int pageIndex, boolean isRefresh) {
		if(mView == null) return;
		// Failures from this request are reported with tag 11.
		tag = 11;
		mView.showWaitDailog();
		// Runs before the request is sent, so cached data reaches the view ahead of the network
		// reply.
		showCacheData(isRefresh);
		new LenovoSayHomeListApi().buildRequestParams(userId, lastId, type, pageSize, pageIndex).executRequest(this);
	}

	private void showCacheData(boolean isRefresh) {
		// A refresh skips the cache. For a non-refresh call with a key and a cache hit,
		// showSayHomeList runs twice: first with the cached data, then with the reply.
		if(!isRefresh && !TextUtils.isEmpty(mView.getCacheKey()) && isCacheAvaliable()){
			AllSayItems cacheData = getCacheData(mView.getCacheKey(), AllSayItems.class);
			// On a cache miss, only the network reply is shown.
			if(cacheData != null){
				mView.showSayHomeList(cacheData);
			}
		}
	}
}
