/*
 * Callback-based operations for fetching the reward lottery list and for using a single lottery
 * entry; results come back through the supplied listener rather than as return values.
 */
package com.lenovo.club.app.core.reward;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.shake.UserLottery;
import com.lenovo.club.shake.UserLotteryUse;
import com.lenovo.club.shake.UserLotterys;

public interface RewardAction {
    public void getUserLotterys(final ActionCallbackListner<UserLotterys> callbackListner, int page, long lotteryId);
    public void useLottery(final ActionCallbackListner<UserLotteryUse> callbackListner, UserLottery lottery);
}
