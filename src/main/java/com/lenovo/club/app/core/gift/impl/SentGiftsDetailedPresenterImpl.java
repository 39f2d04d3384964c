/*
 * Loads one page of a sent gift's details for a user and gives the SentGifts result to the
 * attached view. getSentGiftsDetailed shows the wait dialog, builds a new service from its four
 * arguments, and runs it with this presenter as the callback. The callbacks then show the result
 * or the error, and they skip all work when the view is null.
 */
package com.lenovo.club.app.core.gift.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.gift.SentGiftsDetailedContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.gift.SentGiftsDetailedApiService;
import com.lenovo.club.gift.SentGifts;

public class SentGiftsDetailedPresenterImpl extends BasePresenterImpl<SentGiftsDetailedContract.View> implements SentGiftsDetailedContract.Presenter, ActionCallbackListner<SentGifts> {

    private SentGiftsDetailedApiService mSentGiftsDetailedApiService;

    @Override
    public void onSuccess(SentGifts sendGift, int tag) {
        // The result is shown first and the dialog hidden after, while onFailure does it the other
        // way round.
        if (mView != null) {
            mView.showSentGiftsDetailedResult(sendGift);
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
    public void getSentGiftsDetailed(long gift_id, int page_no, long user_id, int page_count) {
        if (mView != null) {
            mView.showWaitDailog();
            mSentGiftsDetailedApiService = new SentGiftsDetailedApiService();
            // A new service is built for each page request, so the field only holds the last one
            // started.
            mSentGiftsDetailedApiService.buildRequestParams(gift_id, page_no, user_id, page_count).executRequest(this);
        }
    }

}
