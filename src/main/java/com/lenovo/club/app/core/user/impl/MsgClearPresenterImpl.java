/*
 * Clears messages for the attached view. clearMsg shows the wait dialog and starts a
 * MsgClearService request with this presenter as its callback. The callbacks then hand the result
 * or error to the view and hide the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.MsgClearContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.directmessage.MsgClearService;
import com.lenovo.club.directmessage.MsgClearResult;

public class MsgClearPresenterImpl extends BasePresenterImpl<MsgClearContract.View>
        implements MsgClearContract.Presenter, ActionCallbackListner<MsgClearResult> {
    /**
     * This fixed tag goes with every clear error, in place of the inherited tag field.
     */
    public static final int CLEAR_MSG = 121;

    @Override
    public void onSuccess(MsgClearResult result, int curPage) {
        if (mView != null) {
            mView.msgCLearResult(result);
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
        if (mView != null) {
            mView.showWaitDailog();
        }
        // The request is sent even when no view is attached; in that case both callbacks drop its
        // outcome.
        MsgClearService clearService = new MsgClearService();
        clearService.executRequest(this);
    }
}
