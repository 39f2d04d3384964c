/*
 * Pairs a no-argument mobile check with a view shown a Verify result, unlike the Boolean result in
 * MobileVerifyContract.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.Verify;

public interface MobileBindContract {
    interface  View extends BaseContract.BaseView {
        void showMobileVercode(Verify mobileVercode);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void checkMobile();
    }
}
