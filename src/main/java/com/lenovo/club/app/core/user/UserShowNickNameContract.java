/*
 * Pairs a presenter that looks up nicknames for a login name with a view given an ObtainNickName,
 * and declares an error tag constant.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.ObtainNickName;

public interface UserShowNickNameContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        final  int ERROR_TAG_USER_SHOW_NICKENAME = 150;

        void showObtainNickname(String loginName);
    }

    interface View extends BaseContract.BaseView {
        void showNickNames(ObtainNickName nickNames);
    }
}
