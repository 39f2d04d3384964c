/*
 * Pairs a presenter that resends an email, taking no arguments, with a view given a Boolean
 * status.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;

/**
 *  重发邮箱
 */
public interface SendEmailContract {


    interface Presenter extends BaseContract.BasePresenter<View> {
        void sendEmail();
    }

    interface View extends BaseContract.BaseView {
        void showSendEmail(Boolean status);
    }
}
