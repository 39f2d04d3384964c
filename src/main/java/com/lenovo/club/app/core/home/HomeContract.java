/*
 * Contract for the home header: the presenter takes a head id and a four-head id, and the view
 * receives the resulting HomeAll.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.HomeAll;

public interface HomeContract {
    interface View extends BaseContract.BaseView{
        void showResult(HomeAll all);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getHomeAll(int headId,int fourHeadId);
    }
}
