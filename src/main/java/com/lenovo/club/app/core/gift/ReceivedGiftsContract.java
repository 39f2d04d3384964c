/*
 * Pairs a presenter that asks for the gifts one user has received, by user id, with a view that
 * shows the ReceivedGifts result.
 */
package com.lenovo.club.app.core.gift;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.gift.ReceivedGifts;

public interface ReceivedGiftsContract {

    interface View extends BaseContract.BaseView {

        void showReceivedGifts(ReceivedGifts gifts);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getReceivedList(long user_id);

    }
}
