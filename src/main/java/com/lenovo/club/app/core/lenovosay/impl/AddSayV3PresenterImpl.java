/*
 * Publishes a post through AddSayV3ApiService with the same flow as the other versions: show a
 * wait dialog, send the request with this presenter as the callback, then forward the outcome.
 * Both callbacks skip the view when none is attached.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.AddSayV3Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.AddSayV3ApiService;
import com.lenovo.club.lenovosay.ResultBoolean;

/**
 * 发布新的帖子
 * 
 */
public class AddSayV3PresenterImpl extends BasePresenterImpl<AddSayV3Contract.View> implements AddSayV3Contract.Presenter, ActionCallbackListner<ResultBoolean> {


	@Override
	public void onSuccess(ResultBoolean sayDetail, int requestCode) {
		// Passes the ResultBoolean on unchanged, then closes the wait dialog.
		if(mView != null) {
			mView.showResult(sayDetail);
			mView.hideWaitDailog();
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView != null) {
			mView.hideWaitDailog();
			// Uses the inherited tag, which is not set anywhere in this class.
			mView.showError(error, tag);
		}
	}

	@Override
	public void addSay(String content, String images, String videos, String ip, long themeId) {
		if(mView != null) {
			mView.showWaitDailog();
		}
		// Sent whether or not a view is attached; a reply that arrives with no view is dropped.
		new AddSayV3ApiService().buildAddSayParams(content, images, videos, ip, themeId).executRequest(this);
	}

}
