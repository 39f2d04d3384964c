/*
 * Loads either the general gift list or the gift list of one user, and hands the Gifts result to
 * the attached view. Each request shows the wait dialog, builds a fresh API service holding the
 * caller's tag, and executes it with this presenter as the callback. onSuccess or onFailure then
 * hides the dialog and reports back, and they do nothing once the view is gone.
 */
package com.lenovo.club.app.core.gift.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.gift.GiftsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.gift.GiftsApiService;
import com.lenovo.club.app.service.gift.MyGiftsApiService;
import com.lenovo.club.gift.Gifts;

public class GiftsPresenterImpl extends BasePresenterImpl<GiftsContract.View> implements GiftsContract.Presenter, ActionCallbackListner<Gifts> {

    /**
     * Tag values a caller can pass. The presenter never branches on them; it only hands the tag to
     * the service and passes the tag from onSuccess on to showGifts.
     */
    public static final int TAG_SHOP = 1;
    public static final int TAG_MY = 2;

    private GiftsApiService mGiftsApiService;
    private MyGiftsApiService mMyGiftsApiService;

    @Override
    public void onSuccess(Gifts gifts, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showGifts(gifts, tag);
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
    public void getGiftList(int tag) {
        if (mView != null) {
            mView.showWaitDailog();
            // A new service is built on every call, and the field keeps only the latest one, while
            // each request still calls back into this presenter.
            mGiftsApiService = new GiftsApiService(tag);
            mGiftsApiService.buildRequestParams().executRequest(this);
        }
    }

    @Override
    public void getMyGiftList(long userId, int tag) {
        if (mView != null) {
            mView.showWaitDailog();
            mMyGiftsApiService = new MyGiftsApiService(tag);
            mMyGiftsApiService.buildRequestParams(userId).executRequest(this);
        }
    }

}
