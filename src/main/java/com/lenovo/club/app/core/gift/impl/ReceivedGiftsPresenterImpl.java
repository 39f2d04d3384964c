/*
 * Fetches the gifts a user has received and passes the ReceivedGifts result to the attached view.
 * getReceivedList shows the wait dialog and then runs a new service for the user id, with this
 * presenter as the callback. onSuccess or onFailure then reports the outcome, and the view gets
 * nothing if it has been detached.
 */
package com.lenovo.club.app.core.gift.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.gift.ReceivedGiftsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.gift.ReceivedGiftsApiService;
import com.lenovo.club.gift.ReceivedGifts;

public class ReceivedGiftsPresenterImpl extends BasePresenterImpl<ReceivedGiftsContract.View> implements ReceivedGiftsContract.Presenter, ActionCallbackListner<ReceivedGifts> {

    private ReceivedGiftsApiService mReceivedGiftsApiService;

    @Override
    public void onSuccess(ReceivedGifts gifts, int tag) {
        if (mView != null) {
            mView.showReceivedGifts(gifts);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void getReceivedList(long user_id) {
        // With no view attached, the call is dropped: no dialog is shown and no request is made.
        if (mView != null) {
            mView.showWaitDailog();
            mReceivedGiftsApiService = new ReceivedGiftsApiService();
            mReceivedGiftsApiService.buildRequestParams(user_id).executRequest(this);
        }
    }
}
