/*
 * Pairs a presenter that fetches an SsoCookie for an st string with a view that displays that
 * cookie.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.SsoCookie;

public interface SsoCookieContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSsoCookieBySt(String st);
    }

    interface View extends BaseContract.BaseView {
        void showCookie(SsoCookie cookie);
    }
}
