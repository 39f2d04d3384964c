/*
 * Pairs a view that receives a page of PCConversationMgs with a presenter that fetches one page of
 * a user's conversations by index and size.
 */
package com.lenovo.club.app.core.im;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.directmessage.PCConversationMgs;

public interface PCConversationMgContract {

    public interface View extends BaseContract.BaseView {
        void showPCConversationMgs(PCConversationMgs conversationMgs);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getConversationPC(long userId,int pageIndex,int pageSize);
    }
}
