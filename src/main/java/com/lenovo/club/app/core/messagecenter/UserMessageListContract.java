/*
 * Pairs a presenter that requests user messages by edition, count and keyword with a view that
 * displays the returned messages.
 */
package com.lenovo.club.app.core.messagecenter;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.UserMessages;

public interface UserMessageListContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserMessages(String edition, int num,String keyword);
    }

    interface View extends BaseContract.BaseView {
        void showMessages(UserMessages userMessages);
    }
}
