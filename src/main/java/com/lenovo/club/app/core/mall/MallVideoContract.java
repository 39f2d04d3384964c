/*
 * Pairs a presenter call without arguments with a view that shows the returned VideoCenter.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.news.VideoCenter;

public interface MallVideoContract {
    interface View extends BaseContract.BaseView{
        void showVideo(VideoCenter result);
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{

        void videoCenter();
    }
}
