/*
 * Pairs a presenter that asks for one page of a received gift's details for a user with a view
 * that shows the ReceivedGifts result.
 */
package com.lenovo.club.app.core.gift;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.gift.ReceivedGifts;

public interface ReceivedGiftsDetailedContract {

    interface View extends BaseContract.BaseView {

        void showReceivedGiftsDetailedResult(ReceivedGifts sendGift);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getReceivedGiftsDetailed(long gift_id, int page_no, long user_id, int page_count);

    }
}
