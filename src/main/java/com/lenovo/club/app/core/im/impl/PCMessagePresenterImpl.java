/*
 * Presenter that fetches one page of PCMessages and hands it to the attached view. getPmList shows
 * the wait dialog and starts a new PCMessageApiService for the page index and size, with no user
 * id, and this presenter as the listener. Each callback closes the dialog. This class has no
 * constructor, so errors carry whatever tag BasePresenterImpl leaves.
 */
package com.lenovo.club.app.core.im.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.im.PCMessageContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.directmessage.PCMessageApiService;
import com.lenovo.club.directmessage.PCMessages;

public class PCMessagePresenterImpl extends BasePresenterImpl<PCMessageContract.View>
                                    implements PCMessageContract.Presenter,ActionCallbackListner<PCMessages>{

    /**
     * Each getPmList call replaces this with a new instance.
     */
    private PCMessageApiService mPCMessageApiService;

    @Override
    public void onSuccess(PCMessages messages, int requestId) {
        // Nothing is shown if the view has been detached.
        if(mView != null){
            mView.showPCMessages(messages);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void getPmList(int pageIndex, int pageSize) {
        // Without an attached view the request is not built.
        if(mView != null){
            mView.showWaitDailog();
            mPCMessageApiService = new PCMessageApiService();
            mPCMessageApiService.buildRequestParams(pageIndex,pageSize).executRequest(this);
        }
    }
}
