/*
 * Pairs a view that receives a DefaultHotKey with a presenter whose defaultMallHotkey call takes
 * one int source.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.search.DefaultHotKey;

public interface SearchDefaultHotkeyContract {
    interface View extends BaseContract.BaseView {
        void showResult(DefaultHotKey result);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void defaultMallHotkey(int source);
    }
}
