/*
 * Loads a page of the smart-life list through SmartLifeListV3ApiService using page, page size and
 * a last-time value. A wait dialog is shown for the request and closed by whichever callback runs.
 * Failures go to the view under REQUEST_TAG instead of the inherited tag.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.SmartLifeListV3Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.SmartLifeListV3ApiService;
import com.lenovo.club.article.SmartLifeList;

public class SmartLifeListV3PresenterImpl extends BasePresenterImpl<SmartLifeListV3Contract.View> implements SmartLifeListV3Contract.Presenter,ActionCallbackListner<SmartLifeList>{

    /**
     * Error tag 100, passed to showError whenever the request fails.
     */
    public static final int REQUEST_TAG = 100;

    @Override
    public void querySmartLifeListV3(int page, int pageSize, long lastTime, boolean forceRefresh) {
        if (mView != null) {

            mView.showWaitDailog();
            new SmartLifeListV3ApiService().
                    buildRequestParams(page, pageSize, lastTime)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(SmartLifeList data, int tag) {
        // The dialog is closed before the list is shown.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showListData(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, REQUEST_TAG);
        }
    }
}
