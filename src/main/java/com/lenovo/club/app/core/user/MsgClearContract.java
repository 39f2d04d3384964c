/*
 * Defines the message-clear contract: clearMsg starts the clear request, and the view gets the
 * MsgClearResult through msgCLearResult.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.directmessage.MsgClearResult;

public interface MsgClearContract {
    interface View extends BaseContract.BaseView{
        void msgCLearResult(MsgClearResult result);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void clearMsg();
    }
}
