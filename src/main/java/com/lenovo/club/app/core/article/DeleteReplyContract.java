/*
 * Declares a presenter taking a reply id and a view whose callback receives the Boolean outcome
 * together with that reply id.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;

public interface DeleteReplyContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void deleteReply(long replyId);
    }

    interface View extends BaseContract.BaseView {

        void showDeleteResult(Boolean is, long replyId);
    }

}
