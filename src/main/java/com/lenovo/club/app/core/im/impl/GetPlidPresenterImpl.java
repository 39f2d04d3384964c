/*
 * Presenter that looks up a plid for a user id and hands it to the view. getPlid shows the wait
 * dialog and starts a new GetPlidApiService with this presenter as the listener. The callbacks
 * close the dialog and show either the plid or the error, with the error carrying the tag from the
 * constructor.
 */
package com.lenovo.club.app.core.im.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.im.GetPlidContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.directmessage.GetPlidApiService;

public class GetPlidPresenterImpl extends BasePresenterImpl<GetPlidContract.View>
                                  implements GetPlidContract.Presenter,ActionCallbackListner<Long>{

    /**
     * A new instance replaces this one on each getPlid call.
     */
    private GetPlidApiService mGetPlidApiService;

    public GetPlidPresenterImpl(int tag){
        this.tag = tag;
    }

    @Override
    public void onSuccess(Long plid, int requestId) {
        // The Long result is unboxed when it is passed to showPlidResult(long).
        if(mView != null){
            mView.showPlidResult(plid);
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
    public void getPlid(long userId) {
        // No request is made while no view is attached.
        if(mView != null){
            mView.showWaitDailog();
            mGetPlidApiService = new GetPlidApiService();
            mGetPlidApiService.buildRequestParams(userId).executRequest(this);
        }
    }
}
