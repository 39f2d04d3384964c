/*
 * Pairs a view shown Replys with a presenter that fetches replies for an article by article id,
 * reply id and page. One overload also takes the article type.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.reply.Replys;

public interface ArticleReplayContract {
    interface  View extends BaseContract.BaseView {
        void showReplys(Replys replys);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getArticleReplys(long articleId, long replyId, int page);
        void getArticleReplys(String articleType, long articleId, long replyId, int page);
    }
}
