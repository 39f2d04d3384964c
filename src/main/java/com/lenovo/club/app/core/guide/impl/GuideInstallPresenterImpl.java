/*
 * Presenter for the guide install query: guideQuery sends a GuideInstallApiService request with
 * this presenter as its callback, and onSuccess or onFailure then passes the GuideResult or
 * ClubError on to the attached view.
 */
package com.lenovo.club.app.core.guide.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.guide.GuideInstallContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.guide.GuideInstallApiService;
import com.lenovo.club.guide.GuideResult;

public class GuideInstallPresenterImpl extends BasePresenterImpl<GuideInstallContract.View> implements GuideInstallContract.Presenter,ActionCallbackListner<GuideResult>{

	@Override
	public void guideQuery() {
		// No request is made without an attached view, and each callback checks mView again, so a
		// reply that arrives when mView is null is dropped.
		if(mView != null){
			new GuideInstallApiService().executRequest(this);
		}
	}

	@Override
	public void onSuccess(GuideResult data, int requestCode) {
		if(mView != null){
			mView.showResult(data);
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView != null){
			mView.showError(error, tag);
		}
	}

}
