/*
 * Pairs a View that handles a LotteryDrawResult with a Presenter offering two getLotteryResult
 * overloads, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.LotteryDrawResult;

/**
 *<p/>
 *Description: 抽奖结果
 */
public interface MallLotteryResultContract {

    /**
     * 抽奖结果UI
     */
    interface View extends BaseContract.BaseView {

        void handleLotteryResult(LotteryDrawResult lotteryDrawResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getLotteryResult(String lotteryType, String activityId);

        /**
         * Adds a quantity string after the same two leading arguments; Java resolves a call with
         * three String arguments to this overload.
         */
        void getLotteryResult(String lotteryType, String activityId, String quantity);
    }


}
