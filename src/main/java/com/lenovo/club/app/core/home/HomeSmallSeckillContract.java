/*
 * Contract like the seckill one, but every request also carries a column index and a sort field,
 * and the view can read a retry counter.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.HomeModule;

public interface HomeSmallSeckillContract {
    interface View extends BaseContract.BaseView{
        void updateHomeModule(HomeModule module);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getSmallHomeModule(int categoryId,int flashId,int cIndex,String sortField);
        void reTrySmallHomeModule(int categoryId,int flashId,int cIndex,String sortField);
        int getRetryCount();
    }
}
