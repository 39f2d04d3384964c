/*
 * Pairs a no-argument account nullify request with a view shown the LogoutText it returns.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.LogoutText;

public interface NullifyAccountContract {
    interface  View extends BaseContract.BaseView {
        void showResult(LogoutText result);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void nullifyAccount();
    }
}
