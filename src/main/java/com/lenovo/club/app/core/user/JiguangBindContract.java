/*
 * Pairs a presenter that binds a Jiguang id with a view told a boolean bind result.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;

public interface JiguangBindContract {
    interface  View extends BaseContract.BaseView {
        void showResult(boolean bindAlias);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void bindJiguangID(String jiguangId);
    }
}
