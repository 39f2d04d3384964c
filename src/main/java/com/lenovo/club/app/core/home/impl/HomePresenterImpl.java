/*
 * Fetches the home header HomeAll for a head id and a four-head id and passes it to the view. This
 * presenter does not show the wait dialog, but both callbacks hide it.
 */
package com.lenovo.club.app.core.home.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeHeaderApiService;
import com.lenovo.club.home.HomeAll;

public class HomePresenterImpl extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter,ActionCallbackListner<HomeAll> {
    @Override
    public void onSuccess(HomeAll data, int requestCode) {
        if(mView!=null){
            // The reply is shown without a null or emptiness check, and nothing is cached.
            mView.showResult(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null){
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }

    }

    @Override
    public void getHomeAll(int headId,int fourHeadId) {
        // Without an attached view, no request is made.
        if(mView!=null){
            HomeHeaderApiService apiService = new HomeHeaderApiService();
            apiService.buildParams(headId,fourHeadId);
            apiService.executRequest(this);

        }
    }
}
