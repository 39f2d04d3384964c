/*
 * Requests the default search hot keys for a terminal type and passes the result or the error to
 * the attached view, with this presenter acting as the service callback.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.SearchDefaultHotkeyContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.search.SearchlDefaultHotKeyApiService;
import com.lenovo.club.search.DefaultHotKey;

public class SearchDefaultHotKeyPresenterImpl extends BasePresenterImpl<SearchDefaultHotkeyContract.View> implements
        SearchDefaultHotkeyContract.Presenter, ActionCallbackListner<DefaultHotKey> {

    public static final int TERNINAL_VALUE_1 = 1;
    public static final int TERNINAL_VALUE_2 = 2;

    @Override
    public void defaultMallHotkey(int terminalType) {
        // No request is made while no view is attached; a view detached later is checked again in
        // each callback.
        if (mView != null) {
            new SearchlDefaultHotKeyApiService().buildParam(terminalType).executRequest(this);
        }
    }

    @Override
    public void onSuccess(DefaultHotKey defaultHotKey, int i) {
        if (mView != null) {
            // The result is shown before the wait dialog is hidden, whereas onFailure hides the
            // dialog first.
            mView.showResult(defaultHotKey);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
}
