/*
 * Pairs a presenter that sends an SMS to a phone, given a byte type and a captcha, with a view
 * given a Boolean.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;

public interface SendSmsContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void sendSms(String phone, byte type, String captcha);
    }

    interface View extends BaseContract.BaseView {
        void showSendVercode(Boolean vercode);
    }
}
