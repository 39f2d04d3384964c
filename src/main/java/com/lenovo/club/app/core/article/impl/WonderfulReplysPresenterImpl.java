/*
 * Requests a page of WonderfulReplys for one post, using the sort type the caller chooses, and
 * shows them. wonderfulReplys opens a wait dialog and sends a new WonderfulReplysApiService
 * request. The callbacks close the dialog and either show the replies or report the error with the
 * inherited tag.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.WonderfulReplysContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.reply.WonderfulReplysApiService;
import com.lenovo.club.reply.Replys;

public class WonderfulReplysPresenterImpl extends BasePresenterImpl<WonderfulReplysContract.View> implements WonderfulReplysContract.Presenter, ActionCallbackListner<Replys> {

    /**
     * Replaced by a fresh service on each call, so it refers only to the most recent request.
     */
    private WonderfulReplysApiService mWonderfulReplysApiService;

    @Override
    public void onSuccess(Replys wonderfulReplys, int tag) {
        if(mView!=null) {
            mView.showWonderfulReplys(wonderfulReplys);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void wonderfulReplys(long postid,int currentPage,int pageSize,int sortType) {

        if(mView!=null){
            mView.showWaitDailog();
            mWonderfulReplysApiService=new WonderfulReplysApiService();
            mWonderfulReplysApiService.buildRequestParams(postid, currentPage, pageSize, sortType)
                    .executRequest(this);
        }
    }
}
