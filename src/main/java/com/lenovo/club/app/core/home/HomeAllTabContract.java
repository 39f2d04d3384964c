/*
 * Contract that pairs the home all-tab view with its presenter; the view receives a HomeAll and
 * supplies the key under which it is cached.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.HomeAll;

public interface HomeAllTabContract{
    interface View extends BaseContract.BaseView{
        void showResult(HomeAll all);
        String getCacheKey();
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getHomeAll(int versionCode,int recommendType,int fourCategoryId,boolean isShowCache);
    }
}
