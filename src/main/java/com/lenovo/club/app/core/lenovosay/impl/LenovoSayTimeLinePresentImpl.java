/*
 * Loads one page of a user's say timeline. getSayTimeLine shows a wait dialog and starts the
 * request. The outcome comes back through onSuccess or onFailure, which hide the dialog and pass
 * the items or the error to the view.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.LenovoSayTimeLineContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.LenovoSayTimeLineApiService;
import com.lenovo.club.lenovosay.AllSayItems;

public class LenovoSayTimeLinePresentImpl extends BasePresenterImpl<LenovoSayTimeLineContract.View>
                                            implements LenovoSayTimeLineContract.Presenter, ActionCallbackListner<AllSayItems>{

    /**
     * Replaced by a fresh service on each call, so it only references the latest request.
     */
    private LenovoSayTimeLineApiService apiService;
    @Override
    public void getSayTimeLine(long userId, long lastId, long pageSize, int pageIndex) {
        if (mView != null){
            mView.showWaitDailog();
            apiService = new LenovoSayTimeLineApiService();
            // The four paging values go to the service in the order they arrive, and this
            // presenter is registered as the listener for the reply.
            apiService.buildRequestParams(userId,lastId,pageSize,pageIndex).executRequest(this);
        }
    }

    @Override
    public void onSuccess(AllSayItems allSayItems, int totalCount) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showTimeLine(allSayItems);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showError(clubError,tag);
        }
    }
}
