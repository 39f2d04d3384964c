/*
 * Deletes a comment by its reply id through DestroySayCommentApiService and reports the outcome to
 * the view. The dialog is shown and the request sent only while a view is attached. Each callback
 * hides the dialog before forwarding the result or the error.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.DestroyCommentContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.DestroySayCommentApiService;
import com.lenovo.club.lenovosay.DeleteComment;

public class DestroyCommentPresenterImpl extends BasePresenterImpl<DestroyCommentContract.View> implements DestroyCommentContract.Presenter, ActionCallbackListner<DeleteComment> {

	/**
	 * Holds the service from the latest call; each call replaces it with a new instance.
	 */
	private DestroySayCommentApiService apiService;

	@Override
	public void destroyComment(long replyId) {
		// Unlike the publish presenters, no request is sent at all when no view is attached.
		if(mView != null) {
			mView.showWaitDailog();
			apiService = new DestroySayCommentApiService();
			apiService.buildRequestParam(replyId).executRequest(this);
		}
	}

	@Override
	public void onSuccess(DeleteComment result, int requestCode) {
		if(mView != null) {
			mView.hideWaitDailog();
			// Called only after the dialog is hidden, so the view can react to the deletion with
			// no dialog on screen.
			mView.deleteCommentSuc(result);
		}
	}

	@Override
	public void onFailure(ClubError error) {
		if(mView != null) {
			mView.hideWaitDailog();
			// Reported under the inherited tag, which this class never assigns.
			mView.showError(error, tag);
		}
	}
}
