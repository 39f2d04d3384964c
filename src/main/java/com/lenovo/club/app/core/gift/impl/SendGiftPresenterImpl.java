/*
 * Sends a gift and reports the PresenterUsers result to the attached view. sendGift shows the wait
 * dialog and then runs a new SendApiService with all five arguments, with this presenter as the
 * callback. On either outcome the view gets the result or the error, and after that the dialog is
 * hidden.
 */
package com.lenovo.club.app.core.gift.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.gift.SendGiftContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.gift.SendApiService;
import com.lenovo.club.gift.PresenterUsers;

public class SendGiftPresenterImpl extends BasePresenterImpl<SendGiftContract.View> implements SendGiftContract.Presenter, ActionCallbackListner<PresenterUsers> {

    private SendApiService mSendApiService;

    @Override
    public void onSuccess(PresenterUsers sendGift, int tag) {
        if (mView != null) {
            mView.showSendGiftResult(sendGift);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // In every other gift presenter here, the dialog is hidden before the error is shown; here
        // the error comes first.
        if (mView != null) {
            mView.showError(error, tag);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void sendGift(long fromUserId, long toUserId, int contribute, int giftId, int operType) {
        if (mView != null) {
            mView.showWaitDailog();
            mSendApiService = new SendApiService();
            // The sender, receiver, contribution, gift id and operation type go to the request
            // builder in that order.
            mSendApiService.buildRequestParams(fromUserId, toUserId, contribute, giftId, operType).executRequest(this);
        }
    }
}
