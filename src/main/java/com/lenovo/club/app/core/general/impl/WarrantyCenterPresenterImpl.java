/*
 * Fetches one page of warranty-center records, optionally narrowed by keyword, and shows them in
 * the view. getWarrantyCenterData shows the wait dialog, builds a fresh API service from the
 * paging values and runs it with this presenter as the callback. onSuccess and onFailure close the
 * dialog first and then deliver the Warranties data or the error.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.WarrantyCenterContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.WarrantyCenterApiService;
import com.lenovo.club.general.Warranties;

//保修中心
public class WarrantyCenterPresenterImpl extends BasePresenterImpl<WarrantyCenterContract.View> implements WarrantyCenterContract.Presenter,ActionCallbackListner<Warranties>{
    /**
     * Overwritten on each request, so it holds only the most recent call's service.
     */
    private WarrantyCenterApiService apiService;

    @Override
    public void getWarrantyCenterData(int pageIndex, int pageSize, String keyword) {
        if (null != mView) {
            mView.showWaitDailog();
            apiService = new WarrantyCenterApiService();
            // buildRequestParam returns the service type, letting setup and execution share one
            // statement.
            apiService.buildRequestParam(pageIndex, pageSize,keyword).executRequest(this);
        }
    }

    @Override
    public void onSuccess(Warranties data, int tag) {
        if (null != mView) {
            mView.hideWaitDailog();
            mView.showWarrantyCenterData(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (null != mView) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
