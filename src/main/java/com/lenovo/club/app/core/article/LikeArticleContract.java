/*
 * Declares a presenter taking an article id and a view, bound through BasePresenter, whose
 * callback receives a LikeArticle result object.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.LikeArticle;

public interface LikeArticleContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void likeArticle(long articleId);
    }

    interface View extends BaseContract.BaseView {

        void showLikeArticle(LikeArticle likeArticle);
    }

}
