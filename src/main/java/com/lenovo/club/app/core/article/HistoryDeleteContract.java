/*
 * Declares two presenter requests, one taking an article id plus appOrDevId and one taking only
 * appOrDevId, each with its own view callback receiving ArticleBoolean.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.ArticleBoolean;

public interface HistoryDeleteContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void deleteArticlesOne(long articleId, int appOrDevId);

        void deleteArticlesAll(int appOrDevId);
    }

    interface View extends BaseContract.BaseView {

        void showDeleteOne(ArticleBoolean articleBoolean);

        void showDeleteAll(ArticleBoolean articleBoolean);
    }

}
