/*
 * Fetches the default mall hot keyword through a presenter and hands it to a caller's callback.
 * The constructor attaches an anonymous view to the presenter; its result hook forwards to the
 * callback stored by the latest defaultMallHotkey call, errors become a short toast, and the
 * wait-dialog hooks do nothing.
 */
package com.lenovo.club.app.util;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.mall.SearchDefaultHotkeyContract;
import com.lenovo.club.app.core.mall.impl.SearchDefaultHotKeyPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.search.DefaultHotKey;

public class DefaultKeyHelper {
    private SearchDefaultHotkeyContract.Presenter mPresenter;
    private static final String TAG = "DefaultKeyHelper";
    private Callback mCallback;

    public DefaultKeyHelper() {
        mPresenter = new SearchDefaultHotKeyPresenterImpl();
        mPresenter.attachView(new SearchDefaultHotkeyContract.View() {
            @Override
            public void showResult(DefaultHotKey hotKey) {
               // Without a stored callback the result is dropped.
               if(mCallback !=null){
                   mCallback.onResult(hotKey);
               }
            }

            @Override
            public void showError(ClubError clubError, int errorCode) {
                AppContext.showToastShort(clubError.getErrorMessage());
            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showWaitDailog() {

            }
        });
    }
    /**
     * 获取热词
     */
    public void defaultMallHotkey(Callback callback) {
        Logger.debug(TAG, "defaultMallHotkey");
        // Stored before the request so the result can reach it; a later call replaces it, and any
        // pending result then goes to the newer callback.
        mCallback = callback;
        mPresenter.defaultMallHotkey(2);
    }

    public interface Callback{
        void onResult(DefaultHotKey hotKey);
    }
}
