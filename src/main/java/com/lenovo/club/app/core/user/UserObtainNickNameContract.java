/*
 * Pairs a nickname check with a view given a Boolean status; the check takes an area, a nickname
 * and an isPhoneNumber int. The presenter also declares an error tag constant.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;

public interface UserObtainNickNameContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        final int ERROR_USER_OBTAIN_NICKNAME = 151;
        void selectObtainNickname(String area, String nickName, int isPhoneNumber);
    }

    interface View extends BaseContract.BaseView {
        void showSelectNickNameStatu(Boolean status);
    }
}
