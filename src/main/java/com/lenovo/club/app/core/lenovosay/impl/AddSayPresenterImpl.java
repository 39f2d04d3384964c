/*
 * Publishes a post by showing a wait dialog and sending the fields through AddSayApiService, with
 * this presenter as the callback. The reply comes back through onSuccess or onFailure, and each
 * one checks that a view is still attached before touching it.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.AddSayContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.AddSayApiService;
import com.lenovo.club.lenovosay.SayDetail;

/**
 * 发布新的帖子
 * 
 */
@Deprecated
public class AddSayPresenterImpl extends BasePresenterImpl<AddSayContract.View> implements AddSayContract.Presenter, ActionCallbackListner<SayDetail> {

	@Override
	public void onSuccess(SayDetail sayDetail, int requestCode) {
		// With no view attached, the SayDetail is dropped and nothing else happens.
		if(mView != null) {
			mView.showResult(sayDetail);
			mView.hideWaitDailog();
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView != null) {
			mView.hideWaitDailog();
			// The error is reported under the inherited tag, which this class never assigns.
			mView.showError(error, tag);
		}
	}

	@Override
	public void addSay(String content, String images, String videos, long themeId) {
		if(mView != null) {
			mView.showWaitDailog();
		}
		// The request goes out even without a view, and its reply is ignored unless a view is
		// attached by then.
		new AddSayApiService().buildAddSayParams(content, images, videos, themeId).executRequest(this);
	}

}
