/*
 * Pairs a presenter that activates a user's VIP with a key and a view given a Boolean status.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;

public interface UserActiveVipContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Interface fields are implicitly public static final, so this error tag is a compile-time
         * constant visible to every implementer.
         */
        final int ERROR_USER_ACTIVE_VIP = 160;
        void activeUserVip(String key);
    }

    interface View extends BaseContract.BaseView {
        void showVipActiveStus(Boolean status);
    }
}
