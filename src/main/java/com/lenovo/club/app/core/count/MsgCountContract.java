/*
 * Defines the message-count screen contract: getMsgCount on the presenter fetches a MsgCount, and
 * the view receives it through showMsgCountResult.
 */
package com.lenovo.club.app.core.count;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.directmessage.MsgCount;

public interface MsgCountContract {
    interface View extends BaseContract.BaseView {
        void showMsgCountResult(MsgCount msgCount);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMsgCount();
    }
}
