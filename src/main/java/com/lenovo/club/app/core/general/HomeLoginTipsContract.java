/*
 * Pairs a view that shows a LoginTips result with a presenter that asks for login tips, or for
 * service tips given a source value.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.LoginTips;

public interface HomeLoginTipsContract {
    interface View extends BaseContract.BaseView {
        void showTips(LoginTips tips);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getLoginTips();

        /**
         * Uses the same view callback, showTips, as getLoginTips.
         */
        void getServiceTips(int from);
    }
}
