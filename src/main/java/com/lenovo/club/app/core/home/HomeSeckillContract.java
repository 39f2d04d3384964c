/*
 * Contract for loading a HomeModule by category id and flash id, with separate first-load and
 * retry calls so that the presenter can count retries.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.HomeModule;

public interface HomeSeckillContract {
    interface View extends BaseContract.BaseView{
        void updateHomeModule(HomeModule module);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getHomeModule(int categoryId,int flashId);
        void reTryHomeModule(int categoryId,int flashId);
        void getSmallHomeModule(int categoryId,int flashId,int cIndex);
        void reTrySmallHomeModule(int categoryId,int flashId,int cIndex);
        /**
         * Returns the number of retries made since the last first-load call, which resets the
         * count.
         */
        int getRetryCount();
    }
}
