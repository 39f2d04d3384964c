/*
 * Pairs a View that receives NewsTexts with a Presenter taking a long time and an int pageNo,
 * bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.news.NewsTexts;

public interface MallNewsContract {

    interface View extends BaseContract.BaseView {

        void showNews(NewsTexts newsTexts);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void newsByYear(long time, int pageNo);

    }
}
