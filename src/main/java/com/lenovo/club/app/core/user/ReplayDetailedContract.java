/*
 * Pairs a presenter that requests one reply's details by its numeric id with a view that displays
 * the resulting Reply.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.reply.Reply;

/** 【我的接口】-【回复详情】 Dao */
public interface ReplayDetailedContract{

    interface Presenter extends BaseContract.BasePresenter<View> {
        void replyDetailed(long rpId);
    }

    interface View extends BaseContract.BaseView {
        void showReplyDetailed(Reply replys);
    }
}
