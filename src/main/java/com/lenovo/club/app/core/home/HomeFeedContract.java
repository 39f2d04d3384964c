/*
 * Contract for the paged home feed: the view shows a HomeFeed and names the cache key that its
 * presenter reads and writes.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.HomeFeed;

public interface HomeFeedContract {
    interface View extends BaseContract.BaseView{
        void showFeed(HomeFeed feed);
        public String getCacheKey();
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        public void feed(String feedId,int page,int infoId,boolean isShowCache);
    }
}
