/*
 * Pairs a view that receives a PmDeleteResult with a presenter that asks for the conversation
 * identified by a plid to be deleted.
 */
package com.lenovo.club.app.core.im;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.directmessage.PmDeleteResult;

public interface DeletePCConversationContract {

    public interface View extends BaseContract.BaseView {
        void showDeletePCConversation(PmDeleteResult result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void deletePCConversation(long plid);
    }
}
