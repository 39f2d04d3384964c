/*
 * Declares a presenter taking an article id, page number and page size, and a view, bound to it
 * through BasePresenter, that receives Replys.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.reply.Replys;

public interface AuthorReplysContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void authorReply(long articleId, int pageNumber, int pageSize);
    }

    interface View extends BaseContract.BaseView {

        void showReplyDetailed(Replys replys);
    }

}
