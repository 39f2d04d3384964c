/*
 * Contract with the same shape as the home feed contract, but it carries HomeFeedV2 and is entered
 * through feedV2; the view again supplies the cache key.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.HomeFeedV2;

public interface HomeFeedV2Contract {
    interface View extends BaseContract.BaseView{
        void showFeed(HomeFeedV2 feed);
        public String getCacheKey();
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        public void feedV2(String feedId,int page,int infoId,boolean isShowCache);
    }
}
