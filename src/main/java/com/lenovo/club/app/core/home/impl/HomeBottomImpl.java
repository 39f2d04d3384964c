/*
 * Fetches the CommonBottoms for the home screen: getCommonBottom builds a new HomeBottomApiService
 * from the recommend type and the flow type and sends it with this presenter as the callback. The
 * success or failure callback then forwards the data or the error to the view. No wait dialog or
 * cache is involved.
 */
package com.lenovo.club.app.core.home.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeBottomContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeBottomApiService;
import com.lenovo.club.home.CommonBottoms;

public class HomeBottomImpl extends BasePresenterImpl<HomeBottomContract.View> implements HomeBottomContract.Presenter, ActionCallbackListner<CommonBottoms> {


	private HomeBottomApiService apiService;

	public HomeBottomImpl() {

	}

	@Override
	public void getCommonBottom(int recommendType, int flowType) {
		if (mView != null) {
			// A fresh service is built for each call and stored in apiService, replacing the
			// previous one.
			apiService = new HomeBottomApiService();
			apiService.buildRequestParams(recommendType, flowType)
					.executRequest(this);
		}
	}

	@Override
	public void onSuccess(CommonBottoms data, int requestCode) {

		if (mView != null) {
			mView.updateBottom(data);
		}
	}

	@Override
	public void onFailure(ClubError error) {

		if (mView != null) {
			mView.showError(error, tag);
		}
	}

}
