/*
 * Publishes a post, including an ip string, through AddSayV2ApiService, and acts as that service's
 * callback. It shows a wait dialog before sending. It then hides the dialog and passes either the
 * ResultBoolean or the error to the view, but only while a view is attached.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.AddSayV2Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.AddSayV2ApiService;
import com.lenovo.club.lenovosay.ResultBoolean;

/**
 * 发布新的帖子
 * 
 */
@Deprecated
public class AddSayV2PresenterImpl extends BasePresenterImpl<AddSayV2Contract.View> implements AddSayV2Contract.Presenter, ActionCallbackListner<ResultBoolean> {
	
	@Override
	public void onSuccess(ResultBoolean sayDetail, int requestCode) {
		// The result is shown before the dialog is hidden, so the view handles the result while
		// the dialog is still up.
		if(mView != null) {
			mView.showResult(sayDetail);
			mView.hideWaitDailog();
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView != null) {
			mView.hideWaitDailog();
			// Failures are reported under the inherited tag, which nothing in this class sets.
			mView.showError(error, tag);
		}
	}

	@Override
	public void addSay(String content, String images, String videos, String ip, long themeId) {
		if(mView != null) {
			mView.showWaitDailog();
		}
		// The request is sent even when no view is attached; in that case the null checks in the
		// callbacks drop the reply.
		new AddSayV2ApiService().buildAddSayParams(content, images, videos, ip, themeId).executRequest(this);
	}

}
