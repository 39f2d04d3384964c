/*
 * Pairs a no-argument mobile check with a view given its Boolean result.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;

public interface MobileVerifyContract {
    interface  View extends BaseContract.BaseView {
        void showMobileVercode(Boolean mobileVercode);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void checkMobile();
    }
}
