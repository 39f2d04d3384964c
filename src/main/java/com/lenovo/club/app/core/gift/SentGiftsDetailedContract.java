/*
 * Pairs a presenter that asks for one page of a sent gift's details for a user with a view that
 * shows the SentGifts result.
 */
package com.lenovo.club.app.core.gift;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.gift.SentGifts;

public interface SentGiftsDetailedContract {

    interface View extends BaseContract.BaseView {

        void showSentGiftsDetailedResult(SentGifts sendGift);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getSentGiftsDetailed(long gift_id, int page_no, long user_id, int page_count);
    }
}
