/*
 * Defines the message-delete contract. deleteMessages takes a message type and the entry to
 * delete, and the view receives the DeleteMessage result together with that same entry.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;

public interface UserMessageDeleteContract {
    interface View extends BaseContract.BaseView {
        void deleteMessageResult(DeleteMessage deleteMessage, UserMessageInfo info);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void deleteMessages(String messageType, UserMessageInfo info);
    }
}
