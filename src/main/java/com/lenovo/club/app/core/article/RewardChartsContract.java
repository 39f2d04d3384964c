/*
 * Declares a presenter taking an article id and an int banding value, and a view whose callback
 * receives a RewardCharts object.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.RewardCharts;

public interface RewardChartsContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void rewardCharts(long articleId, int banding);
    }

    interface View extends BaseContract.BaseView {

        void showRewardCharts(RewardCharts rewardCharts);
    }

}
