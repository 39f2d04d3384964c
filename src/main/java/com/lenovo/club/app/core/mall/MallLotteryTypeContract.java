/*
 * Pairs a View that handles a LotteryDrawType with a Presenter taking one activityId string, bound
 * through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.LotteryDrawType;

/**
 * <p/>
 * Description: 摇奖
 */
public interface MallLotteryTypeContract {

    /**
     * 摇奖接口
     */
    interface View extends BaseContract.BaseView {

        void handleLotteryType(LotteryDrawType lotteryDrawType);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getLotteryType(String activityId);
    }
}
