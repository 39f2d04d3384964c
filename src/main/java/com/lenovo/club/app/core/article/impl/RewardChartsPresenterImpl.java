/*
 * Requests the reward chart for one post and range type and shows it. rewardCharts opens a wait
 * dialog and starts a RewardChartsApiService request with this presenter as the callback. The
 * callbacks close the dialog and show either the chart or the error.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.RewardChartsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.RewardChartsApiService;
import com.lenovo.club.article.RewardCharts;

public class RewardChartsPresenterImpl extends BasePresenterImpl<RewardChartsContract.View> implements RewardChartsContract.Presenter, ActionCallbackListner<RewardCharts> {

    /**
     * Holds the latest request service; each call to rewardCharts replaces it with a new one.
     */
    private RewardChartsApiService mRewardChartsApiService;

    @Override
    public void onSuccess(RewardCharts rewardCharts, int tag) {
        if(mView!=null) {
            mView.showRewardCharts(rewardCharts);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void rewardCharts(long postid,int rangetype) {

        if(mView!=null){
            mView.showWaitDailog();
            mRewardChartsApiService=new RewardChartsApiService();
            mRewardChartsApiService.buildRequestParams(postid, rangetype)
                    .executRequest(this);
        }
    }
}
