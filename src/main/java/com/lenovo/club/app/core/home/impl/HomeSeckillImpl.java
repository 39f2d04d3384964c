/*
 * Loads a HomeModule by category id and flash id through HomeSeckillApiService and passes it to
 * the view's updateHomeModule. Both first-load calls reset the shared reTry counter to 0, and both
 * retry calls raise it, up to a limit. Errors go to showError with the inherited tag.
 */
package com.lenovo.club.app.core.home.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeSeckillContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeSeckillApiService;
import com.lenovo.club.home.HomeModule;

public class HomeSeckillImpl extends BasePresenterImpl<HomeSeckillContract.View> implements HomeSeckillContract.Presenter, ActionCallbackListner<HomeModule> {

	private HomeSeckillApiService apiService;
	/**
	 * Shared by both the regular and the small retry paths; each first-load call resets it and
	 * each retry that sends a request raises it.
	 */
	private int reTry=0;
	private int MAX = 5;
	public HomeSeckillImpl() {
	}

	@Override
	public void getHomeModule(int categoryId, int flashId) {
		if(mView!=null){
			reTry=0;
			apiService = new HomeSeckillApiService();
			apiService.buildRequestParams(categoryId,flashId)
					.executRequest(this);
		}
	}

	@Override
	public void reTryHomeModule(int categoryId, int flashId) {
		if(mView!=null){
			// The guard tests reTry greater than MAX, so after a reset six retries go through
			// (reTry goes from 1 to 6), and the seventh returns without sending a request.
			if(reTry>MAX)return;
			reTry++;
			apiService = new HomeSeckillApiService();
			apiService.buildRequestParams(categoryId,flashId)
					.executRequest(this);
		}

	}

	@Override
	public int getRetryCount() {
		return reTry;
	}

	@Override
	public void getSmallHomeModule(int categoryId, int flashId, int cIndex) {
		if(mView!=null){
			// Because the counter is shared, a reset here also clears the retries counted by the
			// regular module path.
			reTry=0;
			apiService = new HomeSeckillApiService();
			apiService.buildRequestParams(categoryId,flashId)
					.executRequest(this);
		}
	}

	@Override
	public void reTrySmallHomeModule(int categoryId, int flashId, int cIndex) {
		if(mView!=null){
			if(reTry>MAX)return;
			reTry++;
			apiService = new HomeSeckillApiService();
			apiService.buildRequestParams(categoryId,flashId)
					.executRequest(this);
		}
	}

	@Override
	public void onSuccess(HomeModule data, int requestCode) {
		if (mView != null) {
			mView.updateHomeModule(data);
		}
	}

	@Override
	public void onFailure(ClubError error) {
      if(mView!=null){
		  mView.showError(error, tag);
	  }
	}
}
