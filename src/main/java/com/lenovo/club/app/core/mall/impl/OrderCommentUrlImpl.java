/*
 * Fetches order comment URL data with an OrderCommentUrlApiService that takes no parameters, then
 * passes the Comment result or the error to the attached view. Neither callback touches the wait
 * dialog, so the view receives only showResult or showError.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.OrderCommentUrlContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.OrderCommentUrlApiService;
import com.lenovo.club.mall.beans.order.Comment;

public class OrderCommentUrlImpl extends BasePresenterImpl<OrderCommentUrlContract.View> implements OrderCommentUrlContract.Presenter, ActionCallbackListner<Comment> {

     /**
      * Reassigned on each getCommentUrl call, so it holds the latest request's service.
      */
     private OrderCommentUrlApiService apiService;
    @Override
    public void getCommentUrl() {

        if (null != mView) {
            apiService = new OrderCommentUrlApiService();
            apiService.executRequest(this);
        }
    }
    @Override
    public void onSuccess(Comment comment, int what) {
        if (mView != null) {
            mView.showResult(comment);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
        }
    }
}
