/*
 * Clears messages through a parameterless service and reports the result or the error to the
 * attached view. The error is tagged with the fixed code CLEAR_MSG (0x79, 121 decimal) and not the
 * inherited tag.
 */
package com.lenovo.club.app.core.messagecenter.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.messagecenter.MsgClearContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.messagecenter.MsgClearService;
import com.lenovo.club.directmessage.MsgClearResult;

public class MsgClearPresenterImpl extends BasePresenterImpl<MsgClearContract.View> implements MsgClearContract.Presenter, ActionCallbackListner<MsgClearResult> {

    public static final int CLEAR_MSG = 0x79;

    @Override
    public void onSuccess(MsgClearResult msgClearResult, int i) {
        if (mView != null) {
            mView.msgCLearResult(msgClearResult);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, CLEAR_MSG);
        }
    }

    @Override
    public void clearMsg() {
        // The wait dialog is shown only when a view exists, but the request goes out either way;
        // its callbacks then check the view again.
        if (mView != null) {
            mView.showWaitDailog();
        }
        new MsgClearService().executRequest(this);
    }
}
