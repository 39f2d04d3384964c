/*
 * Pairs a view that displays a lottery draw result with a presenter that starts a draw for an
 * activity id.
 */
package com.lenovo.club.app.core.activity;

import com.lenovo.club.activity.LotteryResult;
import com.lenovo.club.app.core.BaseContract;

public interface ActivityContract {

    interface View extends BaseContract.BaseView {
        void showResult(LotteryResult lotteryResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void lotteryDraw(String actId);
    }

}
