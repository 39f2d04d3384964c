/*
 * Declares a presenter taking a paragram id, appOrDevId, page number and an index-cache flag, and
 * a view that receives HomeArticles and supplies a cache key string.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.HomeArticles;

public interface HomeArticlesContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getHomeArticles(long paragramId, int appOrDevId, int pageNumber, boolean isIndexCache);
    }

    interface View extends BaseContract.BaseView {

        void showHomeArticles(HomeArticles homeArticles);

        String getCacheKey();
    }
}
