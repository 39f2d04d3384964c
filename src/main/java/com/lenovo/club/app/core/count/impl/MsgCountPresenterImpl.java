/*
 * Fetches the message count for the attached view. getMsgCount shows the wait dialog and starts a
 * MsgCountApiService request with this presenter as its callback. onSuccess or onFailure then
 * passes the result or error to the view and hides the dialog.
 */
package com.lenovo.club.app.core.count.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.count.MsgCountContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.directmessage.MsgCountApiService;
import com.lenovo.club.directmessage.MsgCount;

public class MsgCountPresenterImpl extends BasePresenterImpl<MsgCountContract.View>
        implements MsgCountContract.Presenter, ActionCallbackListner<MsgCount> {
    /**
     * A new service is created on each getMsgCount call, replacing the one held before.
     */
    private MsgCountApiService mMsgCountApiService;
    /**
     * The tag given here is passed back with every error, so the view can tell which request
     * failed.
     */
    public MsgCountPresenterImpl(int tag) {
        this.tag = tag;
    }
    @Override
    public void onSuccess(MsgCount msgCount, int curPage) {
        // A reply that arrives when no view is attached is dropped.
        if (mView != null) {
            mView.showMsgCountResult(msgCount);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void getMsgCount() {
        // No dialog is shown and no request is sent while no view is attached.
        if (mView != null) {
            mView.showWaitDailog();
            mMsgCountApiService = new MsgCountApiService();
            mMsgCountApiService.executRequest(this);
        }
    }
}
