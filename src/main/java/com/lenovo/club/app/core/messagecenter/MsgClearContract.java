/*
 * Pairs a presenter that clears messages without any input with a view that receives the clear
 * result.
 */
package com.lenovo.club.app.core.messagecenter;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.directmessage.MsgClearResult;

public interface MsgClearContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void clearMsg();
    }

    interface View extends BaseContract.BaseView {
        void msgCLearResult(MsgClearResult msgClearResult);
    }
}
