/*
 * Presenter that deletes a conversation by plid and hands the PmDeleteResult to the view.
 * deletePCConversation shows the wait dialog and starts a new DeletePCConversationApiService with
 * this presenter as listener. Each callback closes the dialog and forwards either the result or
 * the error. This class has no constructor, so tag is whatever BasePresenterImpl leaves in it.
 */
package com.lenovo.club.app.core.im.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.im.DeletePCConversationContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.directmessage.DeletePCConversationApiService;
import com.lenovo.club.directmessage.PmDeleteResult;

public class DeletePCConversationPresenterImpl extends BasePresenterImpl<DeletePCConversationContract.View>
                                               implements DeletePCConversationContract.Presenter,ActionCallbackListner<PmDeleteResult>{

    /**
     * Holds only the latest request, since each delete call replaces it.
     */
    private DeletePCConversationApiService mDeletePCConversationApiService;

    @Override
    public void onSuccess(PmDeleteResult result, int requestId) {
        // Both callbacks do nothing once the view is detached.
        if(mView != null){
            mView.showDeletePCConversation(result);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null){
            mView.hideWaitDailog();
            // The inherited tag goes along with the error.
            mView.showError(error,tag);
        }
    }

    @Override
    public void deletePCConversation(long plid) {
        // Without an attached view no request is built or started.
        if(mView != null){
            mView.showWaitDailog();
            mDeletePCConversationApiService = new DeletePCConversationApiService();
            mDeletePCConversationApiService.buildRequestParams(plid).executRequest(this);
        }
    }
}
