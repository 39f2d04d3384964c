/*
 * Declares a presenter taking a reply id and a view, bound through BasePresenter, whose callback
 * receives a LikeReply result object.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.reply.LikeReply;

public interface LikeReplyContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void likeReply(long replyId);
    }

    interface View extends BaseContract.BaseView {

        void showLikeReply(LikeReply likeReply);
    }

}
