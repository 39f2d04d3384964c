/*
 * Pairs a presenter that deletes one message item for an edition with a view that receives the
 * delete result alongside that same item.
 */
package com.lenovo.club.app.core.messagecenter;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;

public interface UserMessageDeleteContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void deleteMessages(String edition,UserMessageInfo userMessageInfo);
    }

    interface View extends BaseContract.BaseView {
        void deleteMessageResult(DeleteMessage deleteMessage,UserMessageInfo userMessageInfo);
    }
}
