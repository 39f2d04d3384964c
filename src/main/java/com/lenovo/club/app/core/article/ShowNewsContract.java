/*
 * Declares a parameterless presenter request and a view, bound through BasePresenter, whose single
 * callback receives a News object.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.News;

public interface ShowNewsContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getNews();
    }

    interface View extends BaseContract.BaseView {

        void showNews(News news);
    }

}
