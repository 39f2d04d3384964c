/*
 * Loads one page of the smart-life list for a category and hands it to the view, reporting a
 * failure with the inherited tag. querySmartLifeList builds a SmartLifeListApiService from page,
 * page size and category id and registers this presenter as its callback.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.SmartLifeListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.SmartLifeListApiService;
import com.lenovo.club.article.SmartLifeList;

public class SmartLifeListPresenterImpl extends BasePresenterImpl<SmartLifeListContract.View> implements SmartLifeListContract.Presenter,ActionCallbackListner<SmartLifeList> {

    @Override
    public void querySmartLifeList(int page, int pageSize, long categoryid,boolean forceRefresh) {

        if (mView != null) {
            // The dialog opens before the request, and onSuccess or onFailure hides it.
            mView.showWaitDailog();
            new SmartLifeListApiService().
                    buildRequestParams(page, pageSize, categoryid)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(SmartLifeList data, int tag) {
        // If mView is null when the response arrives, both the data and the dialog change are
        // dropped.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showListData(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
