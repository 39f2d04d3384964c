/*
 * Looks up the lottery type of an activity and passes the LotteryDrawType to the view through
 * handleLotteryType. The request is sent unchecked, and only while a view is attached, with this
 * presenter as the callback. The wait dialog is hidden on both outcomes, though this class never
 * shows it.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallLotteryTypeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallLotteryTypeService;
import com.lenovo.club.mall.beans.LotteryDrawType;

/**
 * Desc: 抽奖类型实现类
 */
public class MallLotteryTypePresenterImpl extends BasePresenterImpl<MallLotteryTypeContract.View> implements MallLotteryTypeContract.Presenter, ActionCallbackListner<LotteryDrawType> {

    @Override
    public void getLotteryType(String activityCode) {
        if (mView != null) {
            MallLotteryTypeService apiService = new MallLotteryTypeService();
            apiService.buildRequestParams(activityCode).executRequest(this);
        }
    }

    @Override
    public void onSuccess(LotteryDrawType data, int obj) {
        if (mView != null) {
            mView.handleLotteryType(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // On failure only the wait dialog is hidden; no error reaches the view, so it gets neither
        // handleLotteryType nor showError.
        if (mView != null) {
            mView.hideWaitDailog();
        }
    }
}
