/*
 * Requests the mall video center data and shows the returned VideoCenter, or the error with the
 * inherited tag, on the attached view. Nothing is requested when no view is attached. Each
 * callback checks the view again before touching it and hides the wait dialog.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallVideoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallVideoApiService;
import com.lenovo.club.mall.beans.news.VideoCenter;

public class MallVideoPresenterImpl extends BasePresenterImpl<MallVideoContract.View> implements MallVideoContract.Presenter, ActionCallbackListner<VideoCenter> {

    @Override
    public void videoCenter() {
        if (mView != null) {
            new MallVideoApiService().buildRequestParams().executRequest(this);
        }
    }

    @Override
    public void onSuccess(VideoCenter t, int what) {
        if (mView != null) {
            mView.showVideo(t);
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
