/*
 * Requests the result of a lottery draw and passes the LotteryDrawResult to the view through
 * handleLotteryResult. Two overloads build the request with or without lotteryType, each using a
 * fresh MallLotteryResultService and this presenter as the callback. Both callbacks hide the wait
 * dialog, and failures carry TAG_LOTTERY_RESULT.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallLotteryResultContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallLotteryResultService;
import com.lenovo.club.mall.beans.LotteryDrawResult;

/**
 * Desc: 抽奖结果实现类
 */
public class MallLotteryResultPresenterImpl extends BasePresenterImpl<MallLotteryResultContract.View>
        implements MallLotteryResultContract.Presenter, ActionCallbackListner<LotteryDrawResult> {

    /**
     * Fixed tag handed to showError so the view can tell lottery-result errors from others.
     */
    public static final int TAG_LOTTERY_RESULT = 0x79; //奖品信息

    @Override
    public void getLotteryResult(String activityCode, String groupCode) {
        if (mView != null) {
            MallLotteryResultService apiService = new MallLotteryResultService();
            apiService.buildRequestParams(activityCode, groupCode).executRequest(this);
        }
    }

    /**
     * Same as the two-argument form but adds lotteryType to the request parameters; onSuccess does
     * not look at obj, so replies from both overloads are handled alike.
     */
    @Override
    public void getLotteryResult(String activityCode, String groupCode, String lotteryType) {
        if (mView != null) {
            MallLotteryResultService apiService = new MallLotteryResultService();
            apiService.buildRequestParams(activityCode, groupCode, lotteryType).executRequest(this);
        }
    }

    @Override
    public void onSuccess(LotteryDrawResult data, int obj) {
        if (mView != null) {
            mView.handleLotteryResult(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, TAG_LOTTERY_RESULT);
        }
    }
}
