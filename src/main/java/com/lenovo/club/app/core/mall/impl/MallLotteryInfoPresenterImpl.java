/*
 * Loads the fallback rule text for a lottery activity and group and passes the LotteryDrawInfo to
 * the view. The request is sent only while a view is attached, with this presenter as the
 * callback. Either callback hides the wait dialog, and failures are reported under
 * TAG_LOTTERY_INFO rather than the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallLotteryInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallLotteryInfoService;
import com.lenovo.club.mall.beans.LotteryDrawInfo;

/**
 * Desc: 抽奖活动兜底规则说明实现类
 */
public class MallLotteryInfoPresenterImpl extends BasePresenterImpl<MallLotteryInfoContract.View> implements MallLotteryInfoContract.Presenter, ActionCallbackListner<LotteryDrawInfo> {

    /**
     * Fixed tag that marks errors from this presenter when they reach showError.
     */
    public static final int TAG_LOTTERY_INFO = 0x83; //兜底抽奖

    @Override
    public void getLotteryInfo(String activityCode, String groupCode) {
        // No arguments are checked here; activityCode and groupCode go to the service as given,
        // even when empty.
        if (mView != null) {
            MallLotteryInfoService apiService = new MallLotteryInfoService();
            apiService.buildRequestParams(activityCode, groupCode).executRequest(this);
        }
    }

    @Override
    public void onSuccess(LotteryDrawInfo data, int obj) {
        if (mView != null) {
            mView.showLotteryInfo(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, TAG_LOTTERY_INFO);
        }
    }
}
