/*
 * Pairs a view that receives a plid with a presenter that looks one up from a user id.
 */
package com.lenovo.club.app.core.im;

import com.lenovo.club.app.core.BaseContract;

public interface GetPlidContract {

    public interface View extends BaseContract.BaseView {
        void showPlidResult(long plid);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getPlid(long userId);
    }
}
