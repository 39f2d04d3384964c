/*
 * Declares a presenter taking a paragram id, page number and appOrDevId, in that order, and a view
 * whose callback receives WantoBuyArticles.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.WantoBuyArticles;

public interface WantoBuyArticlesContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getWantoBuyArticles(long paragramId, int pageNumber, int appOrDevId);
    }

    interface View extends BaseContract.BaseView {

        void showWantoBuyArticles(WantoBuyArticles wantoBuyArticles);
    }

}
