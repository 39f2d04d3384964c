/*
 * Deletes a post by its article id through DestroySayArticleApiService and reports the
 * DeleteActionResult or the error to the view. The dialog is shown and the request sent only while
 * a view is attached. Each callback hides the dialog first, then forwards the outcome.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.DestroySayContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.DestroySayArticleApiService;
import com.lenovo.club.lenovosay.DeleteActionResult;

public class DestroySayPresenterImpl extends BasePresenterImpl<DestroySayContract.View> implements DestroySayContract.Presenter, ActionCallbackListner<DeleteActionResult> {

    /**
     * Replaced with a fresh instance on every destroyArticle call; the only read of it is the line
     * that sends the request.
     */
    private DestroySayArticleApiService apiService;

    @Override
    public void destroyArticle(long articleId) {
        // When no view is attached, the method returns without showing a dialog or sending the
        // request.
        if(mView != null) {
            mView.showWaitDailog();
            apiService = new DestroySayArticleApiService();
            apiService.buildRequestParam(articleId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(DeleteActionResult result, int requestCode) {
        if(mView != null) {
            mView.hideWaitDailog();
            // Hiding the dialog first means the view reacts to the deletion with no dialog on
            // screen.
            mView.deleteArticleSuc(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null) {
            mView.hideWaitDailog();
            // Uses the inherited tag, which this class does not set.
            mView.showError(error, tag);
        }
    }

}
