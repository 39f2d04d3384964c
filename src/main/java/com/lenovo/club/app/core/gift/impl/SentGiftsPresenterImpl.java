/*
 * Fetches the gifts a user has sent and passes the SentGifts result to the attached view.
 * getSentGifts shows the wait dialog and then runs a new service for the user id, with this
 * presenter as the callback. onSuccess or onFailure then reports the outcome, and the view gets
 * nothing once it has been detached.
 */
package com.lenovo.club.app.core.gift.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.gift.SentGiftsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.gift.SentGiftsApiService;
import com.lenovo.club.gift.SentGifts;

public class SentGiftsPresenterImpl extends BasePresenterImpl<SentGiftsContract.View> implements SentGiftsContract.Presenter, ActionCallbackListner<SentGifts> {

    private SentGiftsApiService mSentGiftsApiService;

    @Override
    public void onSuccess(SentGifts gifts, int tag) {
        if (mView != null) {
            mView.showSentGiftsResult(gifts);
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
    public void getSentGifts(long user_id) {
        // Without a view, no dialog is shown and no request is made.
        if (mView != null) {
            mView.showWaitDailog();
            mSentGiftsApiService = new SentGiftsApiService();
            mSentGiftsApiService.buildRequestParams(user_id).executRequest(this);
        }
    }

}
