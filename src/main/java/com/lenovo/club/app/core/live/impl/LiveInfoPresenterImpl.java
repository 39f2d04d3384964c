/*
 * Fetches live info by id and delivers it to the view, with a wait dialog shown until either
 * callback hides it. Each entry point returns early when no view is set.
 */
package com.lenovo.club.app.core.live.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.live.LiveInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.live.LiveInfoApiService;
import com.lenovo.club.live.bean.LiveInfo;

public class LiveInfoPresenterImpl extends BasePresenterImpl<LiveInfoContract.View> implements LiveInfoContract.Presenter, ActionCallbackListner<LiveInfo> {

    @Override
    public void onSuccess(LiveInfo liveInfo, int totalCount) {
        if (mView == null) {
            return;
        }
        mView.hideWaitDailog();

        mView.setLiveInfo(liveInfo);
    }

    @Override
    public void onFailure(ClubError clubError) {
        if(mView == null) {
            return;
        }
        mView.hideWaitDailog();
        mView.showError(clubError, tag);
    }

    @Override
    public void getLiveInfo(String topicId) {
        // Returning here also skips the dialog, so no later hide is needed.
        if(mView == null) {
            return;
        }
        mView.showWaitDailog();
        LiveInfoApiService liveInfoApiService = new LiveInfoApiService();
        // The contract names this argument liveId. It is passed unchanged to buildParams, and this
        // presenter becomes the listener.
        liveInfoApiService.buildParams(topicId).executRequest(this);
    }
}
