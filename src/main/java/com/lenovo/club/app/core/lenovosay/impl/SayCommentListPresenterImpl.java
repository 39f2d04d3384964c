/*
 * Loads a page of comments for a say and forwards the SayComments or the error to the view. The
 * page is selected by sayId, the last seen id, the page size and a sort string. No wait dialog is
 * used.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.SayCommentListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.SayCommentListApiService;
import com.lenovo.club.lenovosay.SayComments;

/**
 * Say 详情的评论列表Presenter
 *
 */
public class SayCommentListPresenterImpl extends BasePresenterImpl<SayCommentListContract.View>
                                      implements SayCommentListContract.Presenter,ActionCallbackListner<SayComments> {

    /**
     * Passed to showError in place of the inherited tag, so errors from this presenter always
     * carry the value 4.
     */
    public static final int COMMENT_LIST_TAG = 4;
    private SayCommentListApiService apiService;

    @Override
    public void getSayCommentList(String sayId,long lastId, int pageSize, String sort) {
        if (mView != null){
            apiService = new SayCommentListApiService();
            // The values are forwarded in order, and this presenter is the listener.
            apiService.buildRequestParam(sayId,lastId,pageSize,sort).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SayComments sayComments, int totalCount) {
        if (mView != null){
            mView.showSayCommentList(sayComments);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null){
            mView.showError(clubError,COMMENT_LIST_TAG);
        }
    }
}
