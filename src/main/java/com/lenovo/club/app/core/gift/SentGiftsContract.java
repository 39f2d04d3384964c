/*
 * Pairs a presenter that asks for the gifts one user has sent, by user id, with a view that shows
 * the SentGifts result.
 */
package com.lenovo.club.app.core.gift;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.gift.SentGifts;

public interface SentGiftsContract {

    interface View extends BaseContract.BaseView {

        void showSentGiftsResult(SentGifts sendGift);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getSentGifts(long user_id);

    }
}
