/*
 * Sends the home grade score: pushHomeGradeScore shows the wait dialog, builds a
 * HomeGradeApiService request from the data version and the grade system version, and sends it.
 * The HomeModule reply or the error goes to the view, and the dialog is hidden in both cases.
 */
package com.lenovo.club.app.core.home.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeGradeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeGradeApiService;
import com.lenovo.club.home.HomeModule;

public class HomeGradePresenterImpl extends BasePresenterImpl<HomeGradeContract.View> implements HomeGradeContract.Presenter, ActionCallbackListner<HomeModule> {
    @Override
    public void onSuccess(HomeModule data, int requestCode) {
        if(mView!=null){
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
    public void pushHomeGradeScore(int mDataVersion, int mGradeSysVersion) {
        // Only the dialog depends on an attached view; the request is sent in every case, and the
        // callbacks drop the reply if mView is null when it arrives.
        if(mView!=null){
            mView.showWaitDailog();
        }
        HomeGradeApiService apiService = new HomeGradeApiService();
        apiService.buildCheckMobileParams(mDataVersion,mGradeSysVersion);
        apiService.executRequest(this);
    }
}
