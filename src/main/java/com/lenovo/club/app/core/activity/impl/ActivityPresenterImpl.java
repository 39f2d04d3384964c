/*
 * Runs a lottery draw. lotteryDraw builds an ActivityApiService request with the activity id and
 * passes itself as the listener, and the callbacks forward the result or the error to the attached
 * view.
 */
package com.lenovo.club.app.core.activity.impl;

import com.lenovo.club.activity.LotteryResult;
import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.activity.ActivityContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.activity.ActivityApiService;

public class ActivityPresenterImpl extends BasePresenterImpl<ActivityContract.View> implements ActivityContract.Presenter, ActionCallbackListner<LotteryResult> {


    @Override
    public void lotteryDraw(String actId) {
        // Without an attached view no request is sent, since nothing could show the result.
        if (mView == null) {
            return;
        }

        new ActivityApiService()
                .buildParams(actId)
                .executRequest(this);
    }

    @Override
    public void onSuccess(LotteryResult lotteryResult, int tag) {
        // A response that arrives after detachView is dropped.
        if (mView == null) {
            return;
        }
        mView.showResult(lotteryResult);
        mView.hideWaitDailog();
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView == null) {
            return;
        }
        mView.hideWaitDailog();
        // tag is -1 unless setTag was called.
        mView.showError(clubError, tag);

    }
}
