/*
 * Presenter that fetches one page of a user's conversations and passes the PCConversationMgs to
 * the view. getConversationPC shows the wait dialog, builds a new PCConversationApiService with
 * the user id, page index and size, and runs it with this presenter as the listener. Each callback
 * closes the dialog. Errors go to showError along with the tag given to the constructor.
 */
package com.lenovo.club.app.core.im.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.im.PCConversationMgContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.directmessage.PCConversationApiService;
import com.lenovo.club.directmessage.PCConversationMgs;

public class PCConversationMgPresenterImpl extends BasePresenterImpl<PCConversationMgContract.View>
                                           implements PCConversationMgContract.Presenter,ActionCallbackListner<PCConversationMgs>{

    /**
     * Holds only the latest request, since each page request replaces it.
     */
    private PCConversationApiService mPCConversationApiService;

    public PCConversationMgPresenterImpl(int tag){
        this.tag = tag;
    }

    @Override
    public void onSuccess(PCConversationMgs conversationMgs, int requestId) {
        // A response that arrives after the view is detached is ignored.
        if(mView != null){
            mView.showPCConversationMgs(conversationMgs);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // The dialog is closed before the error is shown.
        if(mView != null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void getConversationPC(long userId, int pageIndex, int pageSize) {
        // Page values are passed through unchecked; with no view attached nothing is fetched.
        if(mView != null){
            mView.showWaitDailog();
            mPCConversationApiService = new PCConversationApiService();
            mPCConversationApiService.buildRequestParams(userId, pageIndex, pageSize).executRequest(this);
        }
    }
}
