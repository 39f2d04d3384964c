/*
 * Pairs a View that receives a LotteryDrawInfo with a Presenter taking activityId and couponCode
 * strings, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.LotteryDrawInfo;

/**
 *<p/>
 *Description: 抽奖信息
 */
public interface MallLotteryInfoContract {

    /**
     * 抽奖信息
     */
    interface View extends BaseContract.BaseView {

        void showLotteryInfo(LotteryDrawInfo lotteryDrawInfo);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        void getLotteryInfo(String activityId,String couponCode);
    }
}
