/*
 * Declares the view and presenter pair for the browsing-history article list. The presenter loads
 * a page of history, and the view receives it through showArticles.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.Articles;

public interface HistoryContract {

    interface View extends BaseContract.BaseView {
        void showArticles(Articles articles);
    }

    interface Presenter extends BaseContract.BasePresenter<HistoryContract.View> {
        /**
         * 获取浏览历史文章列表
         *
         * @param page
         * @param id
         * @param page_size
         */
        void getArticlesList(long page, long id, int page_size);
    }

}
