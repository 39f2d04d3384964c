/*
 * Pairs a presenter that requests an St result for a location string with a view that shows the
 * returned StResult.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.StResult;

public interface StContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSt(String location);
    }

    interface View extends BaseContract.BaseView {
        void showResult(StResult result);
    }
}
