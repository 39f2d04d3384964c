/*
 * Pairs a presenter that sends a gift from one user to another, with a contribution and an
 * operation type, with a view that shows the PresenterUsers result.
 */
package com.lenovo.club.app.core.gift;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.gift.PresenterUsers;

public interface SendGiftContract {

    interface View extends BaseContract.BaseView {

        void showSendGiftResult(PresenterUsers sendGift);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void sendGift(long fromUserId, long toUserId, int contribute, int giftId, int operType);
    }
}
