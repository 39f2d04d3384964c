/*
 * Defines the message-list contract: getUserMessages asks for one page of messages of a given
 * type, and showMessages hands the UserMessages page to the view.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.UserMessages;

public interface UserMessageListContract {
    interface View extends BaseContract.BaseView {
        void showMessages(UserMessages messages);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserMessages(String messageType, int pageIndex, String pageSize);
    }
}
