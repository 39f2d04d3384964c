/*
 * Contract for the second all-tab screen: the view is told whether a HomeAll came from cache, and
 * the presenter offers both a home request and a service request.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.HomeAll;

public interface HomeAllTabV2Contract {
    interface View extends BaseContract.BaseView{
        /**
         * The V2 presenter passes true for cached data, which it shows before sending the request,
         * and false for a server reply.
         */
        void showResult(HomeAll all,boolean isCacheResult);
        String getCacheKey();
    }

    interface  Presenter extends BaseContract.BasePresenter<View>{
        void getHomeAll(int version, int flashId, int fourId, boolean isShowCache);

        void getServiceAll(int version, int flashId, int serviceId, boolean isShowCache, int size);
    }
}
