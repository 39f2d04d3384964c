/*
 * Loads one post by id through LenovoSayDetailApiService and passes the SayDetail or the error to
 * the view. No wait dialog is shown at any point. Errors carry the fixed tag SAY_DETAIL_TAG
 * instead of the inherited tag field.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.LenovoSayDetailContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.LenovoSayDetailApiService;
import com.lenovo.club.lenovosay.SayDetail;

public class LenovoSayDetailPresentImpl extends BasePresenterImpl<LenovoSayDetailContract.View> implements LenovoSayDetailContract.Presenter, ActionCallbackListner<SayDetail> {

	/**
	 * The tag passed with every error from this presenter, letting the view tell these failures
	 * apart from others.
	 */
	public static final int SAY_DETAIL_TAG = 11;

	private LenovoSayDetailApiService apiService;

	@Override
	public void getSayDetail(String sayId) {
		// Without a view, no request is sent.
		if(mView != null) {
			apiService = new LenovoSayDetailApiService();
			apiService.buildRequestParams(sayId).executRequest(this);
		}
	}

	@Override
	public void onSuccess(SayDetail sayDetail, int requestCode) {
		if(mView != null) {
			mView.showDetail(sayDetail);
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView != null) {
			// Uses the constant 11, not the inherited tag field, so failures here are always
			// tagged 11.
			mView.showError(error, SAY_DETAIL_TAG);
		}
	}
}
