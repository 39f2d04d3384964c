/*
 * Declares the view and presenter for exchanging a lottery, identified by a lottery id and a batch
 * number; the view receives the resulting UserLotteryUse.
 */
package com.lenovo.club.app.core.shake;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.shake.UserLotteryUse;

public interface ExchangeLotteryContract {

    interface View extends BaseContract.BaseView {
        void showLotteryUse(UserLotteryUse userLotteryUse);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void exchangeLottery(long lotteryId, String batchNo);
    }
}
