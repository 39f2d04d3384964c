/*
 * Looks up mall location results for a search keyword and forwards them, or the error with the
 * inherited tag, to the attached view through this presenter's own callbacks.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.SearchMallSelLocationContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.search.SearchMallSelLocationApiService;
import com.lenovo.club.mall.beans.search.MallSelLocationResult;

public class SearchMallSelLocationPresenterImpl extends BasePresenterImpl<SearchMallSelLocationContract.View>
        implements SearchMallSelLocationContract.Presenter, ActionCallbackListner<MallSelLocationResult> {

    @Override
    public void mallSelLocation(String keyword) {
        // A missing view skips the request entirely, so neither callback fires for that call.
        if (mView != null) {
            new SearchMallSelLocationApiService().buildParam(keyword).executRequest(this);
        }
    }

    @Override
    public void onSuccess(MallSelLocationResult mallSelLocationResult, int i) {
        if (mView != null) {
            // Shows the result before hiding the wait dialog, while the failure path hides it
            // first.
            mView.showResult(mallSelLocationResult);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
}
