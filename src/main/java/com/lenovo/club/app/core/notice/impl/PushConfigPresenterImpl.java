/*
 * Fetches one page of push settings and hands the PushConfigs or the error to the attached view.
 * Unlike the national presenters, it sends no request when no view is attached. It shows no wait
 * dialog before sending, while both callbacks still call hideWaitDailog.
 */
package com.lenovo.club.app.core.notice.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.notice.PushConfigContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.notice.PushConfigApiService;
import com.lenovo.club.notice.PushConfigs;

/**
 * 消息通知接口
 */

public class PushConfigPresenterImpl extends BasePresenterImpl<PushConfigContract.View>
        implements PushConfigContract.Presenter, ActionCallbackListner<PushConfigs> {

    @Override
    public void getPushConfig(int pageNo, int pageSize) {
        // Reading mView once into a local means the null check and the later use see the same
        // reference.
        PushConfigContract.View view = mView;
        if (view != null) {
            new PushConfigApiService().buildParams(pageNo, pageSize).executRequest(this);
        }
    }

    @Override
    public void onSuccess(PushConfigs response, int actionId) {
        PushConfigContract.View view = mView;
        if (view != null) {
            view.showResult(response);
            view.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        PushConfigContract.View view = mView;
        if (view != null) {
            view.hideWaitDailog();
            view.showError(error, tag);
        }
    }
}
