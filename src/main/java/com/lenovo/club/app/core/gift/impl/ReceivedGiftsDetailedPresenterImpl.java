/*
 * Loads one page of a received gift's details for a user and gives the ReceivedGifts result to the
 * attached view. getReceivedGiftsDetailed shows the wait dialog, builds a new service from its
 * four arguments, and runs it with this presenter as the callback. onSuccess or onFailure closes
 * the loop, and they skip all work when no view is attached.
 */
package com.lenovo.club.app.core.gift.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.gift.ReceivedGiftsDetailedContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.gift.ReceivedGiftsDetailedApiService;
import com.lenovo.club.gift.ReceivedGifts;

public class ReceivedGiftsDetailedPresenterImpl extends BasePresenterImpl<ReceivedGiftsDetailedContract.View> implements ReceivedGiftsDetailedContract.Presenter, ActionCallbackListner<ReceivedGifts> {

    private ReceivedGiftsDetailedApiService mReceivedGiftsDetailedApiService;

    @Override
    public void onSuccess(ReceivedGifts sendGift, int tag) {
        // The result is shown before the wait dialog is hidden, while onFailure hides the dialog
        // first.
        if (mView != null) {
            mView.showReceivedGiftsDetailedResult(sendGift);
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
    public void getReceivedGiftsDetailed(long gift_id, int page_no, long user_id, int page_count) {
        if (mView != null) {
            mView.showWaitDailog();
            mReceivedGiftsDetailedApiService = new ReceivedGiftsDetailedApiService();
            // The four arguments reach the request builder unchanged and in the order they arrive.
            mReceivedGiftsDetailedApiService.buildRequestParams(gift_id, page_no, user_id, page_count).executRequest(this);
        }
    }

}
