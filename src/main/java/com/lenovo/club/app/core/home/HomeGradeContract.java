/*
 * Contract for sending the home grade score with a data version and a grade system version; the
 * reply reaches the view as a HomeModule.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.HomeModule;

public interface HomeGradeContract {
    interface View extends BaseContract.BaseView{
        void showResult(HomeModule homeModule);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void pushHomeGradeScore(int mDataVersion, int mGradeSysVersion);
    }
}
