/*
 * Pairs a presenter that unbinds the Jiguang id without arguments with a view told a boolean
 * result.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;

public interface JiguangUnBindContract {
    interface  View extends BaseContract.BaseView {
        void showResult(boolean bindAlias);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void unBindJiguangID();
    }
}
