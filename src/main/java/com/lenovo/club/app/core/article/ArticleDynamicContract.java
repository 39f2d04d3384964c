/*
 * Declares a presenter, bound through BasePresenter to this file's View, that takes a page and
 * page size, and a view that receives ArticleDynamics.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.ArticleDynamics;

public interface ArticleDynamicContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getArticleDynamicList(int page, int pageSize);
    }

    interface View extends BaseContract.BaseView {

        void showArticleDynamic(ArticleDynamics articleDynamics);
    }

}
