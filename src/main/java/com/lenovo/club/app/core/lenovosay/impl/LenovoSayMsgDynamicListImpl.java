/*
 * Requests a page of dynamic messages through LenovoSayMsgDynamicListApi and acts as its callback.
 * It returns at once when no view is attached. Otherwise it shows a wait dialog and sends the
 * request. Each callback hides the dialog and then forwards the list or the error.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.LenovoSayMsgDynamicContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.LenovoSayMsgDynamicListApi;
import com.lenovo.club.lenovosay.SayDynamicList;

public class LenovoSayMsgDynamicListImpl extends BasePresenterImpl<LenovoSayMsgDynamicContract.View>
		implements LenovoSayMsgDynamicContract.Presenter, ActionCallbackListner<SayDynamicList> {
	@Override
	public void onSuccess(SayDynamicList sayDynamicList, int requestCode) {
		if(mView != null) {
			mView.hideWaitDailog();
			// The dialog is hidden before the list reaches the view.
			mView.showLenovoSayDynamic(sayDynamicList);
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView != null) {
			mView.hideWaitDailog();
			// Uses the inherited tag; this presenter never assigns it.
			mView.showError(error, tag);
		}
	}

	@Override
	public void getLenovoSayDynamic(int pageSize, int pageIndex) {
		if(mView == null) return;
		// Unlike the friends and home-list presenters, no tag is set before sending.
		mView.showWaitDailog();
		// pageSize and pageIndex go to the API unchanged.
		new LenovoSayMsgDynamicListApi().buildRequestParams(pageSize, pageIndex).executRequest(this);
	}
}
