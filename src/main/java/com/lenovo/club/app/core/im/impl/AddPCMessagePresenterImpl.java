/*
 * Presenter that sends message content under a plid and passes the yes/no result to the attached
 * view. sendPC shows the wait dialog, builds a fresh AddPCMessageApiService and runs it with this
 * presenter as the listener. The service then calls onSuccess or onFailure, and each one closes
 * the dialog. A presenter built with a tag hands that tag to showError.
 */
package com.lenovo.club.app.core.im.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.im.AddPCMessageContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.directmessage.AddPCMessageApiService;

public class AddPCMessagePresenterImpl extends BasePresenterImpl<AddPCMessageContract.View>
                                       implements AddPCMessageContract.Presenter,ActionCallbackListner<Boolean>{

    /**
     * Replaced with a new instance on each sendPC call, so it only holds the most recent request.
     */
    private AddPCMessageApiService mAddPCMessageApiService;

    public AddPCMessagePresenterImpl(int tag){
        this.tag = tag;
    }

    @Override
    public void onSuccess(Boolean isAdd, int requestId) {
        // When no view is attached the result is dropped, because there is nowhere to show it.
        if(mView != null){
            mView.showAddResult(isAdd);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null){
            mView.hideWaitDailog();
            // The tag set in the constructor goes along with the error.
            mView.showError(error,tag);
        }
    }

    @Override
    public void sendPC(String content, long plid) {
        // With no view attached nothing is sent, and no callback follows.
        if(mView != null){
            mView.showWaitDailog();
            mAddPCMessageApiService = new AddPCMessageApiService();
            mAddPCMessageApiService.buildRequestParams(content,plid).executRequest(this);
        }
    }
}
