/*
 * Declares a presenter taking an article id and a view, bound through BasePresenter, whose
 * callback receives the outcome as a boxed Boolean.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;

public interface DeleteArticleContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void deleteArticle(long articleId);
    }

    interface View extends BaseContract.BaseView {

        /**
         * shouw result of the delete article!
         * @param is
         */
        void showDeleteResult(Boolean is);

    }
}
