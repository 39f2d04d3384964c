/*
 * Marks a message as read by sending its id and type to a status-update service, with a wait
 * dialog shown while the request runs. This presenter is passed as the listener, so the outcome
 * arrives in onSuccess or onFailure. Each callback closes the dialog, then hands the result or the
 * error to the view.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.LenovoSayMsgUpdateContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.LenovoSayMsgUpdateStatusApi;
import com.lenovo.club.lenovosay.SayMsgReadStatusResult;

public class LenovoSayMsgUpdateImpl extends BasePresenterImpl<LenovoSayMsgUpdateContract.View>
        implements LenovoSayMsgUpdateContract.Presenter, ActionCallbackListner<SayMsgReadStatusResult> {

    @Override
    public void onSuccess(SayMsgReadStatusResult messageInfo, int totalCount) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showUpdateStatus(messageInfo);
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
    public void updateReadStatus(long messageId, long messageType) {
        // With no view set, neither the dialog nor the request starts.
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        LenovoSayMsgUpdateStatusApi readStatusApi = new LenovoSayMsgUpdateStatusApi();
        readStatusApi.buildRequestParams(messageId, messageType).executRequest(this);

    }
}
