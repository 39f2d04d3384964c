/*
 * Presenter that shows a wait dialog, sends a top-navigation request with the given cursor and
 * size, and, acting as its own callback, hands the result or the error back to the attached view.
 */
package com.lenovo.club.app.core.home.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeCommonTopContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeCommonTopService;
import com.lenovo.club.home.CommonTopNav;

public class HomeCommonTopImpl extends BasePresenterImpl<HomeCommonTopContract.View> implements HomeCommonTopContract.Presenter, ActionCallbackListner<CommonTopNav> {

    private HomeCommonTopService service;

    @Override
    public void onSuccess(CommonTopNav t, int headerCode) {
        if (mView != null) {
            mView.showHomeCommonTop(t);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void getHomeCommonTop(int cursor, int Size) {
        // With no view attached, nothing is requested and no dialog is shown.
        if (mView != null) {
            mView.showWaitDailog();
            service = new HomeCommonTopService();
            // The presenter passes itself as the listener, so onSuccess or onFailure runs when the
            // request ends; both check mView again before touching the view.
            service.buildRequestParams(cursor, Size).executRequest(this);
        }
    }


}
