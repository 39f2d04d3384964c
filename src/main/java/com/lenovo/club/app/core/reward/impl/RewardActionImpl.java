/*
 * Runs reward lottery requests. Each method returns silently when no listener is given; otherwise
 * it creates a new async request object and hands it the listener, so the result is delivered
 * there. initBasicInfo tags the shared SDK request configuration with this screen's page name.
 */
package com.lenovo.club.app.core.reward.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.reward.RewardAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.reward.AsyncRewardList;
import com.lenovo.club.app.service.reward.AsyncRewardReceive;
import com.lenovo.club.shake.UserLottery;
import com.lenovo.club.shake.UserLotteryUse;
import com.lenovo.club.shake.UserLotterys;

public class RewardActionImpl extends BaseActionImpl implements RewardAction {

    public RewardActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "reward");
    }

    @Override
    public void getUserLotterys(final ActionCallbackListner<UserLotterys> callbackListner, int type, long lotteryId) {
        // A null listener would leave the result with nowhere to go, so no request is started and
        // nothing is reported.
        if(callbackListner == null){
            return;
        }
        new AsyncRewardList(1, type).getUserLotterys(callbackListner, type, lotteryId);
    }

    @Override
    public void useLottery(final ActionCallbackListner<UserLotteryUse> callbackListner, UserLottery lottery) {
        if(callbackListner == null){
            return;
        }
        new AsyncRewardReceive(1).useLottery(callbackListner, lottery);
    }
}
