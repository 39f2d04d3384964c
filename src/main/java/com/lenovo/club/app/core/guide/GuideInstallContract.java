/*
 * Pairs a presenter whose guideQuery takes no arguments with a view that shows the GuideResult it
 * produces.
 */
package com.lenovo.club.app.core.guide;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.guide.GuideResult;

public interface GuideInstallContract {
    interface View extends BaseContract.BaseView {
        void showResult(GuideResult result);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void guideQuery();
    }
}
