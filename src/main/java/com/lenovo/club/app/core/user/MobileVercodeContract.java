/*
 * Pairs a presenter that sends a verification code to a mobile number with a view told whether it
 * succeeded.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;

public interface MobileVercodeContract {
    interface  View extends BaseContract.BaseView {
        void showSendMobileVercode(Boolean isOk);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void sendMobileVercode(String mobile);
    }
}
