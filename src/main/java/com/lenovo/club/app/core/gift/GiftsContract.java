/*
 * Declares the view and presenter pair for gift lists, where each request carries an int tag that
 * comes back through showGifts.
 */
package com.lenovo.club.app.core.gift;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.gift.Gifts;

public interface GiftsContract {

    interface View extends BaseContract.BaseView {

        void showGifts(Gifts gifts,int tag);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getGiftList(int tag);

        void getMyGiftList(long user_id, int tag);

    }
}
