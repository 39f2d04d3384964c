/*
 * Fetches the mall's top navigation with a MallTopNavigationApiService request that takes no
 * parameters, then hands the NewTopNavigation result or the error to the attached view. Nothing is
 * requested when no view is attached. Both callbacks check the view again, because it may be gone
 * by the time the reply arrives.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallTopNavigationContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallTopNavigationApiService;
import com.lenovo.club.mall.beans.NewTopNavigation;

public class MallTopNavigationPresenterImpl extends BasePresenterImpl<MallTopNavigationContract.View> implements MallTopNavigationContract.Presenter, ActionCallbackListner<NewTopNavigation> {

    @Override
    public void getTopNavigation() {
        if (mView != null) {
            new MallTopNavigationApiService().executRequest(this);
        }
    }

    @Override
    public void onSuccess(NewTopNavigation result, int what) {
        if (mView != null) {
            mView.showResult(result);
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
}
